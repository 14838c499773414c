package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.c.f;

/**
 * Holds no service, since extractCountry is static. Only the user is captured, and items must be
 * Country arrays.
 */
final class CountryListFunction implements f {

    private final EmailAccount user;

    private CountryListFunction(EmailAccount user) {
        this.user = user;
    }

    public static f create(EmailAccount user) {
        return new CountryListFunction(user);
    }

    @Override
    public Object a(Object countries) throws Exception {
        return AccountServiceImpl.extractCountry(user, (Country[]) countries);
    }
}
