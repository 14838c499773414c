package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;

/**
 * Fills the strings field of an AccountPhonePresenter after it has been constructed.
 */
public final class RegisterPresenterMembersInjector implements dagger.b<AccountPhonePresenter> {
  private final javax.a.a_2<LocalStrings> resourcesProvider;

  public RegisterPresenterMembersInjector(javax.a.a_2<LocalStrings> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static dagger.b<AccountPhonePresenter> create(javax.a.a_2<LocalStrings> resourcesProvider) {    return new RegisterPresenterMembersInjector(resourcesProvider);
  }

  @Override
  public void a(AccountPhonePresenter instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is read from the provider on every injection.
    instance.strings = resourcesProvider.c();
  }
}
