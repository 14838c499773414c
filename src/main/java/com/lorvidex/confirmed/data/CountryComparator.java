package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Country;

import java.util.Comparator;

/**
 * Stateless, so one shared Comparator; the ordering comes from access$8300.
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
        return DataManager.access$8300((Country) obj, (Country) obj2);
    }

}
