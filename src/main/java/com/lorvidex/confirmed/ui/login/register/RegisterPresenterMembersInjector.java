/*
 * Sets the strings field of an already constructed AccountPhonePresenter from a LocalStrings
 * provider. It is the kind of injector RegisterPresenterFactory.get applies right after
 * construction.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;

public final class RegisterPresenterMembersInjector implements dagger.MembersInjector<AccountPhonePresenter> {
  private final javax.inject.Provider<LocalStrings> resourcesProvider;

  public RegisterPresenterMembersInjector(javax.inject.Provider<LocalStrings> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static dagger.MembersInjector<AccountPhonePresenter> create(javax.inject.Provider<LocalStrings> resourcesProvider) {    return new RegisterPresenterMembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(AccountPhonePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so every presenter gets whatever that
    // provider returns at that moment.
    instance.strings = resourcesProvider.get();
  }
}
