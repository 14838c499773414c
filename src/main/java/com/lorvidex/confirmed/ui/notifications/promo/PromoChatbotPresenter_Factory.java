/*
 * Builds the chatbot presenter. It takes a fragment and string resources from their providers,
 * calls the package-private constructor, and runs member injection on the result. get is the raw
 * Factory entry point and forwards to createPresenter. create is a static shortcut for the
 * constructor.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PromoChatbotPresenter_Factory implements Factory {
  /**
   * Despite its name, this is a MembersInjector applied to each new presenter, not a source of
   * presenters.
   */
  private final MembersInjector<PromoChatbotPresenter> presenterProvider;

  private final Provider<PromoChatbotActivity.PromoChatbotFragment> fragmentProvider;

  private final Provider<LocalStrings> resourcesProvider;

  public PromoChatbotPresenter_Factory(
      MembersInjector<PromoChatbotPresenter> presenterProvider,
      Provider<PromoChatbotActivity.PromoChatbotFragment> fragmentProvider,
      Provider<LocalStrings> resourcesProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public PromoChatbotPresenter createPresenter() {
    // Creates a new presenter on every call, with the fragment and strings read from the providers
    // at that moment.
    return MembersInjectors.injectMembers(
        presenterProvider, new PromoChatbotPresenter(fragmentProvider.get(), resourcesProvider.get()));
  }

  public static Factory<PromoChatbotPresenter> create(
      MembersInjector<PromoChatbotPresenter> presenterProvider,
      Provider<PromoChatbotActivity.PromoChatbotFragment> fragmentProvider,
      Provider<LocalStrings> resourcesProvider) {
    return new PromoChatbotPresenter_Factory(presenterProvider, fragmentProvider, resourcesProvider);
  }
}
