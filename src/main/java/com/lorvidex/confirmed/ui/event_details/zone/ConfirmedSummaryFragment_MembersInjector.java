/*
 * Fills a ConfirmedSummaryFragment's dependencies from seven providers. The location tracker,
 * strings, AppModel, AccountService and Navigator go through BaseFragmentMembersInjector. The
 * presenter goes through PresenterFragmentMembersInjector, and the map delegate is assigned
 * directly. The constructor only stores the providers; each injectMembers call applies them in a
 * fixed order.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmedSummaryFragment_MembersInjector
    implements MembersInjector<ConfirmedSummaryFragment> {
  private final Provider<LocationTracker> locationProvider;

  private final Provider<LocalStrings> resourceProvider;

  /**
   * Supplies the AppModel, which is passed to injectSessionManager.
   */
  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> apiService;

  private final Provider<Navigator> busRegistryProvider;

  private final Provider<ConfirmedSummaryPresenter> presenterProvider;

  /**
   * Provides the EventZoneMapView delegate. This is the only provider that injectMembers resolves
   * itself instead of handing it to a helper.
   */
  private final Provider<EventZoneMapView> pickupDelegateProvider;

  /**
   * The JVM checks these asserts only when assertions are enabled, so without them null providers
   * are stored unchecked.
   */
  public ConfirmedSummaryFragment_MembersInjector(
      Provider<LocationTracker> locationProvider,
      Provider<LocalStrings> resourceProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> apiService,
      Provider<Navigator> busRegistryProvider,
      Provider<ConfirmedSummaryPresenter> presenterProvider,
      Provider<EventZoneMapView> pickupDelegateProvider) {
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert apiService != null;
    this.apiService = apiService;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pickupDelegateProvider != null;
    this.pickupDelegateProvider = pickupDelegateProvider;
  }

  /**
   * Static factory that takes the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<ConfirmedSummaryFragment> create(
      Provider<LocationTracker> locationProvider,
      Provider<LocalStrings> resourceProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> apiService,
      Provider<Navigator> busRegistryProvider,
      Provider<ConfirmedSummaryPresenter> presenterProvider,
      Provider<EventZoneMapView> pickupDelegateProvider) {
    return new ConfirmedSummaryFragment_MembersInjector(
        locationProvider,
        resourceProvider,
        sessionManagerProvider,
        apiService,
        busRegistryProvider,
        presenterProvider,
        pickupDelegateProvider);
  }

  @Override
  public void injectMembers(ConfirmedSummaryFragment instance) {
    // A null target throws NullPointerException before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment members are set first, then the presenter, then the delegate. The helpers
    // receive the providers themselves, not resolved values.
    BaseFragmentMembersInjector.injectTrackingManager(instance, locationProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, resourceProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, apiService);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // The delegate is read from its provider once, at injection time, into the field named
    // pickupDelegate.
    instance.pickupDelegate = pickupDelegateProvider.get();
  }
}
