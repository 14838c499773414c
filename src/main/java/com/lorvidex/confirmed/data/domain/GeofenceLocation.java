/*
 * Holds one corner of a geofence as latitude and longitude doubles; a missing key reads as 0.0.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * One corner of a geofence.
 */
public class GeofenceLocation
{
    @SerializedName( "latitude" )
    private double latitude;
    @SerializedName( "longitude" )
    private double longitude;

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
