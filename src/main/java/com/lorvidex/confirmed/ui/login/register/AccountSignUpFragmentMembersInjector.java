/*
 * Injects the base dependencies into AccountSignUpActivity's nested AccountSignUpFragment. It
 * holds five providers and passes each to the matching BaseFragmentMembersInjector helper. There
 * is no presenter and no fragment-specific field, so this fragment gets only what the base helpers
 * set.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSignUpFragmentMembersInjector implements MembersInjector<AccountSignUpActivity.AccountSignUpFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> navigatorProvider;

  public AccountSignUpFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider) {
    // These assert statements run only when Java assertions are enabled, so they do not guarantee
    // a null check.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static wrapper the dependency graph calls with the five providers in constructor order.
   */
  public static MembersInjector<AccountSignUpActivity.AccountSignUpFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider) {
    return new AccountSignUpFragmentMembersInjector(
      trackingManagerProvider,
      stringProviderProvider,
      sessionManagerProvider,
      serviceProvider,
      navigatorProvider);
  }

  @Override
  public void injectMembers(AccountSignUpActivity.AccountSignUpFragment instance) {
    // Rejects a null fragment with NullPointerException before any provider is handed out.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // trackingManagerProvider supplies the LocationTracker and sessionManagerProvider supplies the
    // AppModel.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    // The Navigator provider goes to the helper named for the bus registry. Each helper here is
    // handed a provider, not a value.
    BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }
}
