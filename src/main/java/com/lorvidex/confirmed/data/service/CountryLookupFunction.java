package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Country;

import io.reactivex.c.f;

/**
 * Passes the country code fixed at creation, together with each emitted Country, to lookupCountry
 * and returns its result.
 */
final class CountryLookupFunction implements f {

    private final AccountServiceImpl service;

    private final String countryCode;

    private CountryLookupFunction(AccountServiceImpl service, String countryCode) {
        this.service = service;
        this.countryCode = countryCode;
    }

    public static f create(AccountServiceImpl service, String countryCode) {
        return new CountryLookupFunction(service, countryCode);
    }

    @Override
    public Object a(Object country) throws Exception {
        return service.lookupCountry(countryCode, (Country) country);
    }
}
