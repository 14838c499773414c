package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Country;

/**
 * Handles errors: each Throwable goes, with the bound Country, to Reporter.reportException (as a DataManagerException).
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
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getCountryCopy failed", (Throwable) obj, "country: " + this.arg$1));
    }
}
