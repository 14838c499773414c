/*
 * Captures an EmailAccount and, for each emitted Country array, calls the static
 * AccountServiceImpl.extractCountry with that user and array, emitting the result. It keeps no
 * service reference because extractCountry is static.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class CountryListFunction implements Function {

    private final EmailAccount user;

    private CountryListFunction(EmailAccount user) {
        this.user = user;
    }

    public static Function create(EmailAccount user) {
        return new CountryListFunction(user);
    }

    @Override
    public Object apply(Object countries) throws Exception {
        return AccountServiceImpl.extractCountry(user, (Country[]) countries);
    }
}
