/*
 * Dagger members injector for the voucher fragment. Six providers are stored once; each injection
 * gives the first five to the shared base-fragment steps and the sixth to the presenter-fragment
 * step. Unlike the pickup-complete injector, the presenter provider itself is handed over rather
 * than a value fetched from it, so when the presenter is obtained is left to that step.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoucherFragment_MembersInjector
    implements MembersInjector<VoucherFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> routerProvider;

  /**
   * Kept apart from the base providers because the presenter goes through a different shared step.
   */
  private final Provider<VoucherPresenter> presenterProvider;

  /**
   * Each provider is null-checked only by assert, which does nothing when assertions are disabled.
   */
  public VoucherFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> routerProvider, Provider<VoucherPresenter> presenterProvider) {  
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that forwards all six providers unchanged to the constructor.
   */
  public static MembersInjector<VoucherFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> routerProvider, Provider<VoucherPresenter> presenterProvider) {  
    return new VoucherFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, routerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VoucherFragment instance) {  
    // A null fragment fails before any provider is touched, so no field is left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // trackingManagerProvider supplies LocationTracker, stringProviderProvider
    // LocalStrings, sessionManagerProvider AppModel, serviceProvider AccountService and routerProvider
    // Navigator. Arguments to create must follow the same order.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, routerProvider);
    // Runs last, after the five inherited fields are set; it receives the provider, not an
    // instance, so any get() happens inside that step.
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
