package com.lorvidex.confirmed.data.service;

import io.reactivex.c.e;

/**
 * Stateless singleton that passes each Throwable to the static reportError.
 */
final class ErrorConsumer implements e {

    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object throwable) throws Exception {
        AccountServiceImpl.reportError((Throwable) throwable);
    }
}
