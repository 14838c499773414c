/*
 * Fills an AccountCreatePasswordFragment's injected members from six Dagger providers: five fields
 * that every BaseFragment takes and the presenter that PresenterFragment holds. The providers are
 * stored once at construction and read again on each injectMembers call, so one injector can fill
 * any number of fragment instances. The actual field writes are delegated to static helpers in
 * BaseFragmentMembersInjector and PresenterFragmentMembersInjector, so this class only fixes which
 * provider goes to which field and in what order.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountCreatePasswordFragment_MembersInjector implements MembersInjector<AccountCreatePasswordFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;
  private final Provider<LocalStrings> stringProviderProvider;
  private final Provider<AppModel> sessionManagerProvider;
  private final Provider<AccountService> serviceClientProvider;
  private final Provider<Navigator> busRegistryProvider;
  private final Provider<SignUpPasswordPresenter> presenterProvider;

  public AccountCreatePasswordFragment_MembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<SignUpPasswordPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled on the runtime; otherwise a null provider
    // is stored without any check.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert serviceClientProvider != null;
    this.serviceClientProvider = serviceClientProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point taking the providers in the same order as the constructor and passing them
   * straight through.
   */
  public static MembersInjector<AccountCreatePasswordFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<SignUpPasswordPresenter> presenterProvider) {
    return new AccountCreatePasswordFragment_MembersInjector(
        trackingManagerProvider,
        stringProviderProvider,
        sessionManagerProvider,
        serviceClientProvider,
        busRegistryProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AccountCreatePasswordFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is handed to a
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment fields are filled first and the presenter last. Each helper receives the
    // provider itself, not a value, so when get() is called is decided inside the helper.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
