/*
 * Creates the event-zone map view as a new EventZoneMapController wrapped around the given
 * LocationTracker on each call.
 */
package com.lorvidex.confirmed.modules;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneMapController;
import com.lorvidex.confirmed.ui.event_details.zone.EventZoneMapView;

public class EventZoneModule {

    EventZoneMapView provideZone(LocationTracker locationTracker) {
        return new EventZoneMapController(locationTracker);
    }
}
