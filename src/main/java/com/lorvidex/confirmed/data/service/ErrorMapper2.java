/*
 * An RxJava Function that turns each incoming Throwable into AccountServiceImpl.mapUserError's
 * result, using the service captured at create time.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Function;

final class ErrorMapper2 implements Function {
    private final AccountServiceImpl service;

    private ErrorMapper2(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new ErrorMapper2(service);
    }

    @Override
    public Object apply(Object input) throws Exception {
        // Any non-Throwable input fails at the cast.
        return AccountServiceImpl.mapUserError(service, (Throwable) input);
    }
}
