package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Country;

/**
 * Handles errors: each Throwable goes, with the bound Country, to DataManager.access$9300.
 */
final class as implements io.reactivex.functions.Consumer {
    private final Country arg$1;

    private as(Country country) {
        this.arg$1 = country;
    }

    public static io.reactivex.functions.Consumer create(Country country) {
        return new as(country);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DataManager.access$9300(this.arg$1, (Throwable) obj);
    }
}
