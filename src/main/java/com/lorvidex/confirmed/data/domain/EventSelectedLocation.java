package com.lorvidex.confirmed.data.domain;

import com.lorvidex.confirmed.data.cache2.BaseCache;

/**
 * The location the user picked locally for an event.
 */
public class EventSelectedLocation
    implements BaseCache.Identifiable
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

    /**
     * The event id is the row identity (rows are deleted by event_id).
     */
    @Override
    public int getId() { return eventId; }

    public int getEventId() { return eventId; }

    public void setEventId( int eventId ) { this.eventId = eventId; }

    public int getLocationId() { return locationId; }

    public void setLocationId( int locationId ) { this.locationId = locationId; }
}
