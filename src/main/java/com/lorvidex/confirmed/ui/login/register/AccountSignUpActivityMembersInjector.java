/*
 * Injects the sign-up activity's two dependencies: the Navigator through the shared base-activity
 * helper, then a LocalStrings value straight into the activity's stringResolver field. create and
 * the constructor only store the two providers.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSignUpActivityMembersInjector implements MembersInjector<AccountSignUpActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocalStrings> stringResolverProvider;

  public AccountSignUpActivityMembersInjector(
      Provider<Navigator> navigatorProvider, Provider<LocalStrings> stringResolverProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert stringResolverProvider != null;
    this.stringResolverProvider = stringResolverProvider;
  }

  public static MembersInjector<AccountSignUpActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LocalStrings> stringResolverProvider) {
    return new AccountSignUpActivityMembersInjector(navigatorProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(AccountSignUpActivity instance) {
    // A null activity is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
    // stringResolver receives the result of one get() call made at injection time, not the
    // provider itself.
    instance.stringResolver = stringResolverProvider.get();
  }
}
