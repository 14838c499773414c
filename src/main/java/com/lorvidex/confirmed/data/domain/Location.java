/*
 * Describes one release location parsed by Gson: active and confirmed flags, the dates that bound
 * its socket, reservation and retail-intro windows, and its city, sizes, stores and geofence data.
 * The two list getters never return null.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Location
{
    /**
     * Fields without SerializedName, such as id, city, location, stores and geofence, map to JSON
     * keys of the same name.
     */
    private int id;
    @SerializedName( "is_active" )
    private boolean isActive;
    @SerializedName( "is_confirmed" )
    private boolean isConfirmed;
    @SerializedName( "open_socket_date" )
    private Date openSocketDate;
    private City city;
    @SerializedName( "reservation_date" )
    private Date reservationDate;
    @SerializedName( "close_reservation_date" )
    private Date closeReservationDate;
    @SerializedName( "retail_intro_date" )
    private Date retailIntroDate;
    @SerializedName( "close_retail_intro_date" )
    private Date closeRetailIntroDate;
    @SerializedName( "available_sizes" )
    private List<Size> availableSizes;
    private GeofenceLocation location;
    private List<Store> stores;
    private Geofence geofence;

    public int getId()
    {
        return id;
    }

    public City getCity()
    {
        return city;
    }

    public List<Store> getStores()
    {
        // A missing array becomes the shared Collections.emptyList, which is stored and rejects
        // add, so code that appends must copy it first; a list Gson parsed stays as parsed.
        if( stores == null )
        {
            stores = Collections.emptyList();
        }
        return stores;
    }

    public List<Size> getAvailableSizes()
    {
        if( availableSizes == null )
        {
            availableSizes = Collections.emptyList();
        }
        return availableSizes;
    }

    public GeofenceLocation getLocation()
    {
        return location;
    }

    public Geofence getGeofence()
    {
        return geofence;
    }

    public Date getOpenSocketDate()
    {
        return openSocketDate;
    }

    public Date getReservationDate()
    {
        return reservationDate;
    }

    public Date getCloseReservationDate()
    {
        return closeReservationDate;
    }

    public Date getRetailIntroDate()
    {
        return retailIntroDate;
    }

    public Date getCloseRetailIntroDate()
    {
        return closeRetailIntroDate;
    }

    public boolean isActive()
    {
        return isActive;
    }

    public boolean isConfirmed()
    {
        return isConfirmed;
    }
}
