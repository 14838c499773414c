package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's bus registry and its stringResolver field.
 */
public final class AccountSignUpActivityMembersInjector implements MembersInjector<AccountSignUpActivity> {
  private final Provider<Navigator> bcProvider;

  private final Provider<LocalStrings> appProvider;

  public AccountSignUpActivityMembersInjector(
      Provider<Navigator> bcProvider, Provider<LocalStrings> appProvider) {
    assert bcProvider != null;
    this.bcProvider = bcProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<AccountSignUpActivity> create(
      Provider<Navigator> bcProvider, Provider<LocalStrings> appProvider) {
    return new AccountSignUpActivityMembersInjector(bcProvider, appProvider);
  }

  @Override
  public void injectMembers(AccountSignUpActivity instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, bcProvider);
    // stringResolver is assigned directly, so that field must stay visible from this package.
    instance.stringResolver = appProvider.get();
  }
}
