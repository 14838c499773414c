package com.lorvidex.confirmed.data.domain;

/**
 * The location the user picked locally for an event.
 */
public class EventSelectedLocation
{
    private int eventId;
    private int locationId;

    public EventSelectedLocation()
    {
    }

    public EventSelectedLocation( int eventId, int locationId )
    {
        this.eventId = eventId;
        this.locationId = locationId;
    }

    public int getEventId() { return eventId; }

    public void setEventId( int eventId ) { this.eventId = eventId; }

    public int getLocationId() { return locationId; }

    public void setLocationId( int locationId ) { this.locationId = locationId; }
}
