package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.c.f;

/**
 * Passes the received {@link AccountModel} together with the {@link EmailAccount} on to the service.
 */
final class SaveUserFunction implements f {

    private final AccountServiceImpl service;

    private final EmailAccount user;

    private SaveUserFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static f create(AccountServiceImpl service, EmailAccount user) {
        return new SaveUserFunction(service, user);
    }

    /**
     * Each item must be an AccountModel, or the cast throws ClassCastException. The user fixed at
     * creation is paired with every item.
     */
    @Override
    public Object a(Object model) throws Exception {
        return service.saveUser(user, (AccountModel) model);
    }
}
