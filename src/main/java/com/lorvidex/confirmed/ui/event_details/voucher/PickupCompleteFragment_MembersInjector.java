/*
 * Dagger members injector for the pickup-complete fragment. It stores six providers given once at
 * construction. Each injectMembers call hands the first five to the shared base-fragment steps and
 * then pulls a presenter from the sixth. The base fields are filled before the presenter is
 * assigned, so the inherited dependencies are already set once the presenter field becomes
 * non-null.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickupCompleteFragment_MembersInjector
    implements MembersInjector<PickupCompleteFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> routerProvider;

  private final Provider<PickupCompletePresenter> presenterProvider;

  /**
   * Each provider is null-checked only by assert, which is skipped when assertions are disabled.
   */
  public PickupCompleteFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> routerProvider, Provider<PickupCompletePresenter> presenterProvider) {  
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
   * Static entry point equivalent to the constructor; the six providers must be passed in the same
   * order as the fields.
   */
  public static MembersInjector<PickupCompleteFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> routerProvider, Provider<PickupCompletePresenter> presenterProvider) {  
    return new PickupCompleteFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, routerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PickupCompleteFragment instance) {  
    // A null fragment fails here before any provider is read, so no partial injection happens.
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
    // The base fields receive the provider itself, but the presenter is fetched with get() on
    // every injection and stored directly, so the fragment holds whatever instance the provider
    // yields at that moment.
    instance.presenter = presenterProvider.get();
  }
}
