/*
 * Holds one event the user has joined, with fields that Gson fills from JSON keys such as
 * event_id, claim, release_location and waiting_list, plus socket state attached on the client.
 * Gson skips the transient socket location and reservation, so they stay null until their setters
 * run. socketErrorReason and closed have no annotation and are not transient, so Gson maps them
 * under their field names. getId returns the event id for BaseCache.Identifiable, and toString
 * builds a null-tolerant text form for logging.
 */
package com.lorvidex.confirmed.data.domain;

import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.domain.socket.SocketReservation;
import com.lorvidex.confirmed.data.cache2.BaseCache;
import com.google.gson.annotations.SerializedName;

public class JoinedEvent
    implements BaseCache.Identifiable
{
    @SerializedName( "event_id" )
    private int id;
    @SerializedName( "claim" )
    private Claim claim;
    @SerializedName( "location_id" )
    private int locationId;
    @SerializedName( "size_id" )
    private int sizeId;
    @SerializedName( "release_location" )
    private Location location;
    @SerializedName( "captcha" )
    private Captcha captcha;
    @SerializedName( "waiting_list" )
    private boolean waitingList;

    /**
     * transient keeps these out of Gson reading and writing, so after parsing they are null until
     * setSocketLocation or setSocketReservation is called.
     */
    private transient SocketLocation socketLocation;
    private transient SocketReservation socketReservation;
    /**
     * Not transient, so Gson reads and writes these under the keys socketErrorReason and closed;
     * when absent they stay 0 and false.
     */
    private int socketErrorReason;
    private boolean closed;

    /**
     * Leaves id, locationId and sizeId at 0 and every object field null until the setters or Gson
     * fill them.
     */
    public JoinedEvent()
    {
    }

    /**
     * Builds a partial record from the two ids alone; sizeId stays 0, and claim, location and
     * captcha stay null.
     */
    public JoinedEvent( int eventId, int locationId )
    {
        this.id = eventId;
        this.locationId = locationId;
    }

    public void setId( int id )
    {
        this.id = id;
    }

    public void setLocationId( int locationId )
    {
        this.locationId = locationId;
    }

    public void setSizeId( int sizeId )
    {
        this.sizeId = sizeId;
    }

    public void setLocation( Location location )
    {
        this.location = location;
    }

    public void setCaptcha( Captcha captcha )
    {
        this.captcha = captcha;
    }

    public void setClaim( Claim claim )
    {
        this.claim = claim;
    }

    public void setWaitingList( boolean waitingList )
    {
        this.waitingList = waitingList;
    }

    public void setSocketErrorReason( int socketErrorReason )
    {
        this.socketErrorReason = socketErrorReason;
    }

    public void setClosed( boolean closed )
    {
        this.closed = closed;
    }

    /**
     * Returns the value read from event_id, which is the id BaseCache.Identifiable exposes.
     */
    @Override
    public int getId()
    {
        return id;
    }

    public int getLocationId()
    {
        return locationId;
    }

    public int getSizeId()
    {
        return sizeId;
    }

    public Location getLocation()
    {
        return location;
    }

    public Captcha getCaptcha()
    {
        return captcha;
    }

    public Claim getClaim()
    {
        return claim;
    }

    public boolean isWaitingList()
    {
        return waitingList;
    }

    public SocketLocation getSocketLocation()
    {
        return socketLocation;
    }

    public void setSocketLocation( SocketLocation socketLocation )
    {
        this.socketLocation = socketLocation;
    }

    public SocketReservation getSocketReservation()
    {
        return socketReservation;
    }

    public void setSocketReservation( SocketReservation socketReservation )
    {
        this.socketReservation = socketReservation;
    }

    public int getSocketErrorReason()
    {
        return socketErrorReason;
    }

    public boolean isClosed()
    {
        return closed;
    }

    @Override
    public String toString()
    {
        // Each object field is null-checked before toString, so a missing value prints as null
        // instead of throwing. waitingList, socketReservation, socketErrorReason and closed are
        // not included. Example: with id 5 and no claim, the text begins JoinedEvent{id='5',
        // _claim='null'.
        final StringBuilder sb = new StringBuilder
            ( "JoinedEvent{" );
        sb.append( "id='" ).append( id ).append( '\'' );
        sb.append( ", _claim='" ).append( claim != null ? claim.toString() : "null" ).append( '\'' );
        sb.append( ", locationId='" ).append( locationId ).append( '\'' );
        sb.append( ", sizeId='" ).append( sizeId ).append( '\'' );
        sb.append( ", location='" ).append( location != null ? location.toString() : "null" ).append( '\'' );
        sb.append( ", captcha='" ).append( captcha != null ? captcha.toString() : "null" ).append( '\'' );
        sb.append( ", socketLocation='" ).append( socketLocation != null ? socketLocation.toString() : "null" ).append( '\'' );
        sb.append( '}' );
        return sb.toString();
    }
}
