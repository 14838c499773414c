/*
 * A Function bound to one AccountServiceImpl that passes each emitted AccountModel to checkConsent
 * and emits that method's result. Input that is not an AccountModel fails with ClassCastException.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class ConsentFunction implements Function {

    private final AccountServiceImpl service;

    private ConsentFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new ConsentFunction(service);
    }

    @Override
    public Object apply(Object model) throws Exception {
        return service.checkConsent((AccountModel) model);
    }
}
