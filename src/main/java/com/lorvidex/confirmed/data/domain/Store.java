/*
 * Read-only store record filled by Gson. Its id is what Claim.mergeFrom copies into a claim's
 * storeId.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A store of a release; coordinates arrive as decimal strings.
 */
public class Store
{
    @SerializedName( "id" )
    private int id;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "address" )
    private String address;
    @SerializedName( "address2" )
    private String address2;
    /**
     * Opening and closing hours are parsed into Date objects by whatever Gson date handling is in
     * use.
     */
    @SerializedName( "opening_hours" )
    private Date openingHours;
    @SerializedName( "closing_hours" )
    private Date closingHours;
    /**
     * Latitude and longitude stay strings. A caller must parse them, for example with
     * Double.parseDouble("52.52"), and must handle null or bad text.
     */
    @SerializedName( "lat" )
    private String lat;
    @SerializedName( "lng" )
    private String lng;

    public int getId() { return id; }

    public String getName() { return name; }

    public String getAddress() { return address; }

    public String getAddress2() { return address2; }

    public Date getOpeningHours() { return openingHours; }

    public Date getClosingHours() { return closingHours; }

    public String getLat() { return lat; }

    public String getLng() { return lng; }
}
