/*
 * Fills an AccountAgeFragment's injected fields from six providers. The dependency graph builds
 * this injector through create, then calls injectMembers for each fragment. injectMembers hands
 * five providers to the shared BaseFragmentMembersInjector helpers and the presenter provider to
 * PresenterFragmentMembersInjector. It then sets two fields declared on the fragment itself. The
 * LocalStrings and AppModel providers are each used twice: once by the base helpers and once for
 * the fragment's own stringResolver and birthDate fields.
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

public final class AccountAgeFragmentMembersInjector implements MembersInjector<AccountAgeFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AccountAgePresenter> presenterProvider;

  public AccountAgeFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountAgePresenter> presenterProvider) {
    // Each null check is a Java assert, so it runs only when assertions are enabled; otherwise a
    // null provider is stored as given.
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
   * Static entry point for the graph; it only forwards the six providers to the constructor in the
   * same order.
   */
  public static MembersInjector<AccountAgeFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountAgePresenter> presenterProvider) {
    return new AccountAgeFragmentMembersInjector(
      trackingManagerProvider,
      stringProviderProvider,
      sessionManagerProvider,
      serviceProvider,
      navigatorProvider,
      presenterProvider);
  }

  @Override
  public void injectMembers(AccountAgeFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider or helper is
    // touched.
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
    // The presenter is injected only after every base-fragment field has been set.
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // These two fields belong to this fragment type rather than the base class, so they are
    // assigned directly. Each gets a value from a separate get() call on the same providers the
    // base helpers received.
    instance.stringResolver = stringProviderProvider.get();
    instance.birthDate = sessionManagerProvider.get();
  }
}
