package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;

/**
 * Mapper that registers each emitted EmailAccount through AccountPhonePresenter.registerAccount
 * with the bound service.
 */
final class ServiceResponseMapper implements io.reactivex.c.f {

    private final AccountService service;

    private ServiceResponseMapper(final AccountService service) {
        this.service = service;
    }

    public static io.reactivex.c.f create(final AccountService service) {
        return new ServiceResponseMapper(service);
    }

    @Override
    public Object a(Object arg) throws Exception {
        // Any item that is not an EmailAccount throws ClassCastException here.
        return AccountPhonePresenter.registerAccount(service, (EmailAccount) arg);
    }

}
