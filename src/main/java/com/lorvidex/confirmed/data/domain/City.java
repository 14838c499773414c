/*
 * Read-only Gson record of a city. Only parsing fills its fields, and the nested country is a full
 * Country object.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A city of a release.
 */
public class City
{
    @SerializedName( "id" )
    private String id;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "description" )
    private String description;
    @SerializedName( "country" )
    private Country country;
    /**
     * Kept as raw text; nothing here checks that it names a real time zone.
     */
    @SerializedName( "timezone" )
    private String timezone;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public Country getCountry() { return country; }

    public String getTimezone() { return timezone; }
}
