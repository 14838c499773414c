package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Country;

import java.util.Comparator;

/**
 * Stateless, so one shared Comparator; countries are ordered by name, ignoring case.
 */
final class CountryComparator implements Comparator {
    private static final CountryComparator INSTANCE = new CountryComparator();

    private CountryComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Both arguments must be Country or the casts throw ClassCastException.
        return ((Country) obj).getName().compareToIgnoreCase(((Country) obj2).getName());
    }

}
