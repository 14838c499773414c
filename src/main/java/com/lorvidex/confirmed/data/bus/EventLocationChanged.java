package com.lorvidex.confirmed.data.bus;

/**
 * Posted on the EventBus when the location of an event changed (joined, left or picked).
 */
public class EventLocationChanged {

    private final int eventId;
    private final int locationId;

    public EventLocationChanged(int eventId, int locationId) {
        this.eventId = eventId;
        this.locationId = locationId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getLocationId() {
        return locationId;
    }
}
