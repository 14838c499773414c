/*
 * Binds a service and a country code so that each emitted Country is passed, together with that
 * code, to lookupCountry, whose result is emitted.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Country;

import io.reactivex.functions.Function;

final class CountryLookupFunction implements Function {

    private final AccountServiceImpl service;

    /**
     * Fixed at creation and passed as lookupCountry's first argument, ahead of the emitted
     * Country.
     */
    private final String countryCode;

    private CountryLookupFunction(AccountServiceImpl service, String countryCode) {
        this.service = service;
        this.countryCode = countryCode;
    }

    public static Function create(AccountServiceImpl service, String countryCode) {
        return new CountryLookupFunction(service, countryCode);
    }

    @Override
    public Object apply(Object country) throws Exception {
        return service.lookupCountry(countryCode, (Country) country);
    }
}
