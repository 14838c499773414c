/*
 * Carries an AccountModel and an EmailAccount alongside the service, so a stream emitting a
 * Country can call saveCountry with all three. The returned value flows downstream; nothing is
 * computed here.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class CountrySaveFunction implements Function {

    private final AccountServiceImpl service;

    /**
     * Passed as saveCountry's first argument, ahead of the user and the emitted Country.
     */
    private final AccountModel userModel;

    /**
     * Shared by every emission, since it is captured once in create.
     */
    private final EmailAccount user;

    private CountrySaveFunction(AccountServiceImpl service, AccountModel model, EmailAccount user) {
        this.service = service;
        this.userModel = model;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, AccountModel model, EmailAccount user) {
        return new CountrySaveFunction(service, model, user);
    }

    @Override
    public Object apply(Object country) throws Exception {
        return service.saveCountry(userModel, user, (Country) country);
    }
}
