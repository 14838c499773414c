/*
 * Wraps each error in a DataManagerException that names the bound country and hands it to
 * Reporter; nothing is returned or rethrown.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.Country;

/**
 * Handles errors: each Throwable goes, with the bound Country, to Reporter.reportException (as a DataManagerException).
 */
final class ReportCountryCopyFailure implements io.reactivex.functions.Consumer {
    private final Country country;

    private ReportCountryCopyFailure(Country country) {
        this.country = country;
    }

    public static io.reactivex.functions.Consumer create(Country country) {
        return new ReportCountryCopyFailure(country);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Concatenation uses the Country's toString(), so the detail text depends on how Country
        // renders itself; a null country gives "country: null".
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getCountryCopy failed", (Throwable) obj, "country: " + this.country));
    }
}
