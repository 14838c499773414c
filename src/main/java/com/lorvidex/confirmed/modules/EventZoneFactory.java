/*
 * Builds an EventZoneMapView by passing the LocationTracker from its provider to
 * EventZoneModule.provideZone. Unlike the static-provider factories in this package, it keeps a
 * module instance, because provideZone is an instance method, and it reuses that module on every
 * call.
 */
package com.lorvidex.confirmed.modules;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneMapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventZoneFactory implements Factory<EventZoneMapView> {
  private final EventZoneModule module;

  private final Provider<LocationTracker> locationTrackerProvider;

  public EventZoneFactory(EventZoneModule module, Provider<LocationTracker> locationTrackerProvider) { 
    assert module != null;
    this.module = module;
    assert locationTrackerProvider != null;
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public EventZoneMapView get() {
    // locationTrackerProvider is read on every call, so each new controller gets whatever LocationTracker
    // that provider returns at the time.
    return Preconditions.checkNotNull(
          module.provideZone(locationTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventZoneMapView> create(EventZoneModule module,
      Provider<LocationTracker> locationTrackerProvider) {
    return new EventZoneFactory(module, locationTrackerProvider);
  }
}
