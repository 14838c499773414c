/*
 * An RxJava Function that maps a Throwable through AccountServiceImpl.mapFindUserError with the
 * service it was created with, and emits the result.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Function;

final class FindUserErrorMapper implements Function {
    private final AccountServiceImpl service;

    private FindUserErrorMapper(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new FindUserErrorMapper(service);
    }

    @Override
    public Object apply(Object input) throws Exception {
        // The cast requires a Throwable.
        return AccountServiceImpl.mapFindUserError(service, (Throwable) input);
    }
}
