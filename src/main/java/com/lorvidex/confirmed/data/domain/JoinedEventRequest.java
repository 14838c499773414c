/*
 * Immutable join request body. The constructor sets quantity, location id, size and time zone, and
 * Gson writes them under the annotated keys.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a join request.
 */
public class JoinedEventRequest
{
    @SerializedName( "quantity" )
    private int quantity;
    /**
     * The JSON key is snake case while the field is camel case. Renaming the field leaves the JSON
     * unchanged; changing the annotation does not.
     */
    @SerializedName( "location_id" )
    private int locationId;
    @SerializedName( "size" )
    private String size;
    @SerializedName( "timezone" )
    private String timeZone;

    public JoinedEventRequest( int quantity, int locationId, String size, String timeZone )
    {
        this.quantity = quantity;
        this.locationId = locationId;
        this.size = size;
        this.timeZone = timeZone;
    }

    public int getQuantity() { return quantity; }

    public int getLocationId() { return locationId; }

    public String getSize() { return size; }

    public String getTimeZone() { return timeZone; }
}
