/*
 * Maps a received error through the bound service's translateThrowable. Unlike UserErrorFunction,
 * it carries no email context.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Function;

final class ThrowableFunction implements Function {

    private final AccountServiceImpl service;

    private ThrowableFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new ThrowableFunction(service);
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        return service.translateThrowable((Throwable) throwable);
    }
}
