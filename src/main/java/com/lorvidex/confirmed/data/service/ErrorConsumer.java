package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that passes each Throwable to the static reportError.
 */
final class ErrorConsumer implements Consumer {

    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        AccountServiceImpl.reportError((Throwable) throwable);
    }
}
