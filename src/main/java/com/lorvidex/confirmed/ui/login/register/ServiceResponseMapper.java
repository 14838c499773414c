/*
 * Function that hands each incoming EmailAccount, with the account service fixed at creation, to
 * AccountPhonePresenter.registerAccount and emits its result.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;

final class ServiceResponseMapper implements io.reactivex.functions.Function {

    private final AccountService service;

    private ServiceResponseMapper(final AccountService service) {
        this.service = service;
    }

    public static io.reactivex.functions.Function create(final AccountService service) {
        return new ServiceResponseMapper(service);
    }

    @Override
    public Object apply(Object arg) throws Exception {
        // Input that is not an EmailAccount throws ClassCastException.
        return AccountPhonePresenter.registerAccount(service, (EmailAccount) arg);
    }

}
