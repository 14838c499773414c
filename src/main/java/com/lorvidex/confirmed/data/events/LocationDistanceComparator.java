/*
 * Orders Location objects alphabetically by city name, ignoring case, not by any distance. One
 * shared stateless instance serves all callers.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.domain.Location;

import java.util.Comparator;

final class LocationDistanceComparator implements Comparator
{
    private final static LocationDistanceComparator instance = new LocationDistanceComparator();


    private LocationDistanceComparator()
    {
    }


    public static Comparator getInstance()
    {
        return instance;
    }


    @Override
    public int compare(Object object1, Object object2)
    {
        Location loc1 = (Location) object1;
        Location loc2 = (Location) object2;

        // Both locations need a city with a non-null name, or a NullPointerException is thrown
        // here or in compareToIgnoreCase.
        String name1 = loc1.getCity().getName();
        String name2 = loc2.getCity().getName();

        // For example, "berlin" against "Paris" gives a negative result, so Berlin sorts first.
        int result = name1.compareToIgnoreCase(name2);

        return result;
    }
}
