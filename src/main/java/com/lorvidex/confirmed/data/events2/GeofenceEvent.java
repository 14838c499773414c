/*
 * Event wrapping an EventModel given at construction and returned unchanged by getGeofenceModel;
 * it does not extend BaseEvent.
 */
package com.lorvidex.confirmed.data.events2;

import com.lorvidex.confirmed.data.models.EventModel;

public class GeofenceEvent {

    private EventModel geofenceModel;

    public GeofenceEvent(EventModel geofenceModel) {
        this.geofenceModel = geofenceModel;
    }

    public EventModel getGeofenceModel() {
        return geofenceModel;
    }
}
