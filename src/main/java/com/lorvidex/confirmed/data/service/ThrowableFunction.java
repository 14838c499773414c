package com.lorvidex.confirmed.data.service;

import io.reactivex.c.f;

/**
 * Maps each Throwable through translateThrowable. A null item passes the cast and reaches it
 * unchanged.
 */
final class ThrowableFunction implements f {

    private final AccountServiceImpl service;

    private ThrowableFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static f create(AccountServiceImpl service) {
        return new ThrowableFunction(service);
    }

    @Override
    public Object a(Object throwable) throws Exception {
        return service.translateThrowable((Throwable) throwable);
    }
}
