/*
 * Holds a service, an AccountModel and an EmailAccount. For each emitted CacheEntry it calls
 * updateCountry with model, user and entry in that order, and emits the result.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class CountryUpdateFunction implements Function {

    private final AccountServiceImpl service;

    private final AccountModel userModel;

    private final EmailAccount user;

    private CountryUpdateFunction(AccountServiceImpl service, AccountModel model, EmailAccount user) {
        this.service = service;
        this.userModel = model;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, AccountModel model, EmailAccount user) {
        return new CountryUpdateFunction(service, model, user);
    }

    @Override
    public Object apply(Object cacheEntry) throws Exception {
        // The emission must be a CacheEntry; anything else fails the stream with
        // ClassCastException.
        return service.updateCountry(userModel, user, (CacheEntry) cacheEntry);
    }
}
