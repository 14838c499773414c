/*
 * Dagger members injector for EventModel: it holds one Provider per injected field and, in
 * injectMembers, takes a value from each and assigns it to the instance's package-visible fields,
 * which is why those fields are not private.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventModelMembersInjector implements MembersInjector<EventModel> {
  private final Provider<LocalStrings> resourceProviderProvider;
  private final Provider<AppModel> dateHelperProvider;
  private final Provider<LocationTracker> geofenceManagerProvider;

  public EventModelMembersInjector(
      Provider<LocalStrings> resourceProviderProvider,
      Provider<AppModel> dateHelperProvider,
      Provider<LocationTracker> geofenceManagerProvider) {
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
    assert dateHelperProvider != null;
    this.dateHelperProvider = dateHelperProvider;
    assert geofenceManagerProvider != null;
    this.geofenceManagerProvider = geofenceManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<EventModel> create(
      Provider<LocalStrings> resourceProviderProvider,
      Provider<AppModel> dateHelperProvider,
      Provider<LocationTracker> geofenceManagerProvider) {
    return new EventModelMembersInjector(
        resourceProviderProvider, dateHelperProvider, geofenceManagerProvider);
  }

  @Override
  public void injectMembers(EventModel instance) {
    // A null instance fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field calls get() on its provider, so whether instances are shared depends on that
    // provider's scope.
    instance.resourceProvider = resourceProviderProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    instance.geofenceManager = geofenceManagerProvider.get();
  }
}
