/*
 * Converts domain Location objects into SizeModel view models and picks the one closest to the
 * user. convertLocations sorts the input by city name in place, then maps each entry through
 * toLocationModel. toLocationModel copies city, coordinates, geofence points, reservation and
 * retail dates, sizes and stores. selectNearestLocation reads the current position from the
 * application's location tracker and compares straight-line distances to each model's location.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.domain.City;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.domain.Geofence;
import com.lorvidex.confirmed.data.domain.GeofenceLocation;
import com.lorvidex.confirmed.data.domain.Location;
import com.lorvidex.confirmed.data.domain.Size;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.data.models.ProductStock;
import com.lorvidex.confirmed.data.models.SizeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationMapper
{
    public static List<SizeModel> convertLocations(List<Location> collection)
    {
        List<SizeModel> result = null;

        // A null input gives null rather than an empty list, while an empty list gives an empty
        // result.
        if (collection == null)
        {
            result = null;
        }
        else
        {
            // Sorting reorders the caller's own list, so the list passed in must be modifiable and
            // every entry needs a named city.
            Collections.sort(collection, LocationDistanceComparator.getInstance());

            result = new ArrayList();
            for (Location loc : collection)
            {
                SizeModel model = toLocationModel(loc);
                result.add(model);
            }
        }
        return result;
    }


    /**
     * With no city, both name and country code are cleared; a city without a country clears only the country code.
     * Location and geofences stay unset when absent.
     */
    public static SizeModel toLocationModel(Location loc)
    {
        SizeModel result = new SizeModel();
        // loc must be non-null, since it is dereferenced at once.
        City cityModel = loc.getCity();
        result.setId(loc.getId());
        if (cityModel != null)
        {
            result.setName(cityModel.getName());
            Country countryModel = cityModel.getCountry();
            if (countryModel != null)
            {
                result.setCountryCode(countryModel.getCode());
            }
            else
            {
                result.setCountryCode(null);
            }
        }
        else
        {
            result.setName(null);
            result.setCountryCode(null);
        }
        GeofenceLocation gloc = loc.getLocation();
        if (gloc != null)
        {
            result.setLocation(new GeofenceLocationModel(gloc.getLatitude(), gloc.getLongitude()));
        }

        Geofence fences = loc.getGeofence();
        if (fences != null)
        {
            List<GeofenceLocationModel> list = new ArrayList();
            // When a geofence is present, its point list must be non-null; the points are copied
            // in order.
            for (GeofenceLocation geol : fences.getLocations())
            {
                list.add(new GeofenceLocationModel(geol.getLatitude(), geol.getLongitude()));
            }
            result.setGeofences(list);
        }
        result.setReserveDate(loc.getReservationDate());
        result.setCloseReservationDate(loc.getCloseReservationDate());
        // getAvailableSizes must return a non-null list, because toSizeModels iterates it without
        // a check.
        result.setSizeStocks(toSizeModels(loc.getAvailableSizes()));
        result.setConfirmed(loc.isConfirmed());
        result.setRetailIntroDate(loc.getRetailIntroDate());
        result.setDeadlineDate(loc.getCloseRetailIntroDate());
        result.setStores(StoreMapper.toStoreModels(loc.getStores()));
        return result;
    }


    /**
     * Copies each Size's id and metric values into a ProductStock, keeping order. A null list
     * throws NullPointerException.
     */
    private static List<ProductStock> toSizeModels(List<Size> collection)
    {
        List<ProductStock> result = new ArrayList();
        for (Size jrs : collection)
        {
            ProductStock s = new ProductStock();
            s.setSizeId(jrs.getId());
            s.setFractions(jrs.getMetricValues());
            result.add(s);
        }
        return result;
    }


    /**
     * Returns null when the list is empty or no user position is known. A single model is returned
     * without its coordinates being read. With two or more models, each one needs a non-null
     * location. models itself must be non-null.
     */
    public static SizeModel selectNearestLocation(List<SizeModel> models)
    {
        SizeModel result = null;
        final GeofenceLocationModel userLoc = AdidasApplication.getInstance().getAppComponent().locationTracker().getModel();

        if (!models.isEmpty() && userLoc != null)
        {
            result = models.get(0);
            if (models.size() > 1)
            {
                // -1 means no distance has been measured yet
                float shortestDistance = -1;
                SizeModel nearestReleaseLoc = result;

                // Location.distanceTo gives the approximate distance in metres between the user
                // and each model's coordinates.
                android.location.Location userAndroidLoc = new android.location.Location("UserLocation");
                userAndroidLoc.setLatitude(userLoc.getLatitude());
                userAndroidLoc.setLongitude(userLoc.getLongitude());

                for (SizeModel model : models)
                {
                    android.location.Location releaseLoc = new android.location.Location("ReleaseLocation");

                    GeofenceLocationModel releaseGeofenceLoc = model.getLocation();

                    releaseLoc.setLatitude(releaseGeofenceLoc.getLatitude());
                    releaseLoc.setLongitude(releaseGeofenceLoc.getLongitude());

                    float distanceInMeters = userAndroidLoc.distanceTo(releaseLoc);

                    // On the first pass shortestDistance is -1, so the else branch records it.
                    // After that, a strictly shorter distance replaces the choice, and an equal
                    // one replaces it only if the new id is less than or equal. For example,
                    // distances 500 (id 7), 300 (id 4) and 300 (id 2) end on id 2.
                    if (shortestDistance != -1 && !(distanceInMeters < shortestDistance))
                    {
                        if (distanceInMeters == shortestDistance)
                        {
                            // resolve as: there are many nearest locations, let's select with min ID
                            if (nearestReleaseLoc.getId() >= model.getId())
                            {
                                nearestReleaseLoc = model;
                            }
                        }
                    }
                    else
                    {
                        nearestReleaseLoc = model;
                        shortestDistance = distanceInMeters;
                    }
                }
                // The first model in the list is kept only if no later one is nearer or tied with
                // a lower id.
                result = nearestReleaseLoc;
            }
        }

        return result;
    }
}
