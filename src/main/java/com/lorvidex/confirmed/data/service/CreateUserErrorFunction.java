/*
 * A service-bound error mapper that passes the received Throwable to translateCreateUserError and
 * returns what it yields.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Function;

final class CreateUserErrorFunction implements Function {

    private final AccountServiceImpl service;

    private CreateUserErrorFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new CreateUserErrorFunction(service);
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        // A non-Throwable argument throws ClassCastException here.
        return service.translateCreateUserError((Throwable) throwable);
    }
}
