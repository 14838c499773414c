/*
 * Maps each Country array from the stream through the static AccountServiceImpl.countryArray,
 * together with the EmailAccount captured at creation. No service instance is needed because that
 * call is static.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.EmailAccount;
import io.reactivex.functions.Function;

final class CountryArrayMapper implements Function {

    private final EmailAccount region;

    private CountryArrayMapper(final EmailAccount region) {
        this.region = region;
    }

    public static Function create(final EmailAccount region) {
        return new CountryArrayMapper(region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.countryArray(region, (Country[]) o);
    }
}
