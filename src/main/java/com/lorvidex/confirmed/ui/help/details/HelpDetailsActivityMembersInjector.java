package com.lorvidex.confirmed.ui.help.details;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the activity's injected fields. The base-class member is set through
 * BaseActivityMembersInjector first, then the two fields declared here.
 */
public final class HelpDetailsActivityMembersInjector implements MembersInjector<HelpDetailsActivity> {
  private final Provider<Navigator> tracker;

  private final Provider<LocalStrings> navigator;

  private final Provider<AppModel> configRepository;

  public HelpDetailsActivityMembersInjector(
      Provider<Navigator> tracker,
      Provider<LocalStrings> navigator,
      Provider<AppModel> configRepository) {
    // These asserts only run when assertions are enabled at run time.
    assert tracker != null;
    this.tracker = tracker;
    assert navigator != null;
    this.navigator = navigator;
    assert configRepository != null;
    this.configRepository = configRepository;
  }

  public static MembersInjector<HelpDetailsActivity> create(
      Provider<Navigator> tracker,
      Provider<LocalStrings> navigator,
      Provider<AppModel> configRepository) {
    return new HelpDetailsActivityMembersInjector(tracker, navigator, configRepository);
  }

  @Override
  public void injectMembers(HelpDetailsActivity instance) {
    // A null instance fails at once with a message, not at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     BaseActivityMembersInjector.injectBusRegistry(instance, tracker);
    // Each injection calls get() again, so whether instances are shared depends on the provider.
    instance.navigator = navigator.get();
    instance.configRepository = configRepository.get();
  }
}
