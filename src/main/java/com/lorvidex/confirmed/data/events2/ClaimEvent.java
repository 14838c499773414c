package com.lorvidex.confirmed.data.events2;

/**
 * Posted on the EventBus when the claim of a joined event (event and location) changed.
 */
public class ClaimEvent {

    private final int eventId;
    private final int locationId;

    public ClaimEvent(int eventId, int locationId) {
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
