/*
 * Fills an AccountRequestNewCodeFragment's injected fields. The graph builds this injector through
 * create with six providers. Each injectMembers call passes five of them to the shared
 * BaseFragmentMembersInjector helpers and the presenter provider to
 * PresenterFragmentMembersInjector. Unlike the age-step injector, it sets no fields of its own, so
 * every dependency arrives through the shared helpers.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountRequestNewCodeFragmentMembersInjector implements MembersInjector<AccountRequestNewCodeFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AccountRequestNewCodePresenter> presenterProvider;

  public AccountRequestNewCodeFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountRequestNewCodePresenter> presenterProvider) {
    // Each check is a Java assert, active only with assertions enabled; without them a null
    // provider is stored as given.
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory method the graph calls; it only constructs the injector with the same six providers in
   * the same order.
   */
  public static MembersInjector<AccountRequestNewCodeFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountRequestNewCodePresenter> presenterProvider) {
    return new AccountRequestNewCodeFragmentMembersInjector(
      trackingManagerProvider,
      stringProviderProvider,
      sessionManagerProvider,
      serviceProvider,
      navigatorProvider,
      presenterProvider);
  }

  @Override
  public void injectMembers(AccountRequestNewCodeFragment instance) {
    // A null target throws NullPointerException before any helper runs, so no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // trackingManagerProvider supplies the LocationTracker and sessionManagerProvider supplies the
    // AppModel.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
    // The presenter goes in last, after every base-fragment field has been set.
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
