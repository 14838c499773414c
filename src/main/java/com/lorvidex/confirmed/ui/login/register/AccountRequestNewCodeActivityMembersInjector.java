/*
 * Injects the new-code activity's single dependency: the Navigator provider kept by the
 * constructor is handed to the base-activity helper as its bus registry.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

public final class AccountRequestNewCodeActivityMembersInjector implements dagger.MembersInjector<AccountRequestNewCodeActivity> {
  private final javax.inject.Provider<Navigator> sessionProvider;

  public AccountRequestNewCodeActivityMembersInjector(javax.inject.Provider<Navigator> sessionProvider) {    
      // Checked only when assertions are enabled.
      assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static dagger.MembersInjector<AccountRequestNewCodeActivity> create(javax.inject.Provider<Navigator> sessionProvider) {    return new AccountRequestNewCodeActivityMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(AccountRequestNewCodeActivity instance) {
    // A null activity fails with NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, sessionProvider);
  }
}
