package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The area of a release, as a polygon of locations.
 */
public class Geofence
{
    @SerializedName( "locations" )
    private List<GeofenceLocation> locations;

    public List<GeofenceLocation> getLocations() { return locations; }
}
