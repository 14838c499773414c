/*
 * An RxJava Function that takes a Throwable and returns the value AccountServiceImpl.handleError
 * produces for it and the bound service.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Function;

final class ErrorHandler implements Function {
    private final AccountServiceImpl service;

    private ErrorHandler(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new ErrorHandler(service);
    }

    @Override
    public Object apply(Object input) throws Exception {
        // Input that is not a Throwable throws ClassCastException.
        return AccountServiceImpl.handleError(service, (Throwable) input);
    }
}
