/*
 * Dagger factory that builds a HelpDetailsCategoryPresenter on every get(). It calls the
 * constructor with a fragment and an app model taken from the two providers, then passes the new
 * object through the members injector before returning it.
 */
package com.lorvidex.confirmed.ui.help.details;

import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HelpDetailsCategoryPresenter_Factory implements Factory<HelpDetailsCategoryPresenter> {
  /**
   * This suppression annotation applies to the membersInjector field declared below it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})

  private final MembersInjector<HelpDetailsCategoryPresenter> membersInjector;

  private final Provider<HelpDetailsCategoryFragment> fragmentProvider;

  private final Provider<AppModel> configRepositoryProvider;

  public HelpDetailsCategoryPresenter_Factory(
      MembersInjector<HelpDetailsCategoryPresenter> membersInjector,
      Provider<HelpDetailsCategoryFragment> fragmentProvider,
      Provider<AppModel> configRepositoryProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HelpDetailsCategoryPresenter get() {
    // Each get() makes a new presenter and asks both providers again; nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HelpDetailsCategoryPresenter(fragmentProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static Factory<HelpDetailsCategoryPresenter> create(
      MembersInjector<HelpDetailsCategoryPresenter> membersInjector,
      Provider<HelpDetailsCategoryFragment> fragmentProvider,
      Provider<AppModel> configRepositoryProvider) {
    return new HelpDetailsCategoryPresenter_Factory(
        membersInjector, fragmentProvider, configRepositoryProvider);
  }
}
