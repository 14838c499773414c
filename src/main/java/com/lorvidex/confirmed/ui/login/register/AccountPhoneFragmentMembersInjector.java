/*
 * Injects a phone-entry fragment's dependencies after the fragment has been constructed. The
 * constructor keeps six providers and create is the static way to build the injector.
 * injectMembers hands each provider, not its value, to the shared base-fragment and
 * presenter-fragment helpers.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

public final class AccountPhoneFragmentMembersInjector implements dagger.MembersInjector<AccountPhoneFragment> {
  private final javax.inject.Provider<LocationTracker> trackingManagerProvider;

  private final javax.inject.Provider<LocalStrings> resourcesProvider;

  private final javax.inject.Provider<AppModel> modelProvider;

  private final javax.inject.Provider<AccountService> serviceProvider;

  private final javax.inject.Provider<Navigator> busRegistryProvider;

  private final javax.inject.Provider<AccountPhonePresenter> presenterProvider;

  public AccountPhoneFragmentMembersInjector(
      javax.inject.Provider<LocationTracker> trackingManagerProvider,
      javax.inject.Provider<LocalStrings> resourcesProvider,
      javax.inject.Provider<AppModel> modelProvider,
      javax.inject.Provider<AccountService> serviceProvider,
      javax.inject.Provider<Navigator> busRegistryProvider,
      javax.inject.Provider<AccountPhonePresenter> presenterProvider) {    
      // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
      // stored without complaint.
      assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;    
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;    
    assert modelProvider != null;
    this.modelProvider = modelProvider;    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;    
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;    
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<AccountPhoneFragment> create(
      javax.inject.Provider<LocationTracker> trackingManagerProvider,
      javax.inject.Provider<LocalStrings> resourcesProvider,
      javax.inject.Provider<AppModel> modelProvider,
      javax.inject.Provider<AccountService> serviceProvider,
      javax.inject.Provider<Navigator> busRegistryProvider,
      javax.inject.Provider<AccountPhonePresenter> presenterProvider) {    return new AccountPhoneFragmentMembersInjector(
        trackingManagerProvider, resourcesProvider, modelProvider, serviceProvider, busRegistryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountPhoneFragment instance) {
    // Rejects a null fragment before any helper sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // trackingManagerProvider supplies the LocationTracker, modelProvider the session manager
    // AppModel, and busRegistryProvider the Navigator for the bus registry.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    // resourcesProvider fills the string-provider slot with LocalStrings.
    BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    // serviceProvider fills the service-client slot with the AccountService.
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    // The presenter is injected last, after the five base-fragment slots.
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
