/*
 * Sets the package-private accountService field of an AccountEmailPresenter from a provider;
 * AccountEmailPresenterFactory applies it right after building the presenter.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.service.AccountService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountEmailPresenterMembersInjector
    implements MembersInjector<AccountEmailPresenter> {
  private final Provider<AccountService> accountServiceProvider;

  public AccountEmailPresenterMembersInjector(Provider<AccountService> accountServiceProvider) {
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<AccountEmailPresenter> create(
      Provider<AccountService> accountServiceProvider) {
    return new AccountEmailPresenterMembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(AccountEmailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection; EmailLookupFunction later reads this field through the
    // presenter.
    instance.accountService = accountServiceProvider.get();
  }
}
