/*
 * Identifies an event at a location by value, so two keys with the same ids count as the same key.
 */
package com.lorvidex.confirmed.ui.event_details;

/**
 * Loader input naming one event at one location. Equal keys name the same request.
 */
public class EventLocationKey {
    private final int eventId;
    private final int locationId;

    public EventLocationKey(int eventId, int locationId) {
        this.eventId = eventId;
        this.locationId = locationId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getLocationId() {
        return locationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventLocationKey)) return false;
        EventLocationKey other = (EventLocationKey) o;
        return eventId == other.eventId && locationId == other.locationId;
    }

    @Override
    public int hashCode() {
        // Mixes both ids so equal keys share a hash; for example, event 2 at location 5 gives 2 *
        // 31 + 5 = 67. Large ids overflow int, which wraps and still gives the same hash for equal
        // keys.
        return eventId * 31 + locationId;
    }

    @Override
    public String toString() {
        return "EventLocationKey{" + eventId + ", " + locationId + "}";
    }
}
