package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects only the base-fragment fields. Unlike the other fragment injectors here, it sets no
 * presenter.
 */
public final class AccountSignUpFragmentMembersInjector implements MembersInjector<AccountSignUpActivity.AccountSignUpFragment> {
  private final Provider<LocationTracker> sessionProvider;

  private final Provider<LocalStrings> appProvider;

  private final Provider<AppModel> accountManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> navigatorProvider;

  public AccountSignUpFragmentMembersInjector(
      Provider<LocationTracker> sessionProvider,
      Provider<LocalStrings> appProvider,
      Provider<AppModel> accountManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept until
    // first use.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AccountSignUpActivity.AccountSignUpFragment> create(
      Provider<LocationTracker> sessionProvider,
      Provider<LocalStrings> appProvider,
      Provider<AppModel> accountManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider) {
    return new AccountSignUpFragmentMembersInjector(
      sessionProvider,
      appProvider,
      accountManagerProvider,
      serviceProvider,
      navigatorProvider);
  }

  @Override
  public void injectMembers(AccountSignUpActivity.AccountSignUpFragment instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionProvider supplies the LocationTracker and accountManagerProvider supplies the
    // AppModel, despite their names.
    BaseFragmentMembersInjector.injectTrackingManager(instance, sessionProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, appProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, accountManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }
}
