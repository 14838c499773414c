/*
 * Extra data for an inbox message: a view string and an event id read from the JSON key event,
 * both mutable.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class UserInboxMessageExtra
{
    private String view;
    @SerializedName( "event" )
    private int eventId = -1;

    public UserInboxMessageExtra( String view, int eventId )
    {
        this.view = view;
        this.eventId = eventId;
    }

    public String getView()
    {
        return view;
    }

    public void setView( String view )
    {
        this.view = view;
    }

    public int getEventId()
    {
        return eventId;
    }

    public void setEventId( int eventId )
    {
        this.eventId = eventId;
    }
}
