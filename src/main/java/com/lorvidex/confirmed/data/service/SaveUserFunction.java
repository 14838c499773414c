/*
 * Each emitted AccountModel triggers the saveUser overload that takes an AccountModel, not the
 * boolean one declared in AccountService. The captured user goes first, and the return value
 * becomes the next item.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

/**
 * Passes the received {@link AccountModel} together with the {@link EmailAccount} on to the service.
 */
final class SaveUserFunction implements Function {

    private final AccountServiceImpl service;

    /**
     * Captured once in create and reused for every emission.
     */
    private final EmailAccount user;

    private SaveUserFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, EmailAccount user) {
        return new SaveUserFunction(service, user);
    }

    @Override
    public Object apply(Object model) throws Exception {
        return service.saveUser(user, (AccountModel) model);
    }
}
