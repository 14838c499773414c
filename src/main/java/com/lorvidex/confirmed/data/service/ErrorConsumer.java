/*
 * A Consumer for error callbacks that must receive a Throwable; the cast in accept throws
 * ClassCastException for any other value.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that passes each Throwable to Reporter.reportException.
 */
final class ErrorConsumer implements Consumer {

    /**
     * One shared instance, since the consumer keeps no state.
     */
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        Reporter.reportException((Throwable) throwable);
    }
}
