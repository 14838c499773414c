/*
 * One shared Consumer that passes each Throwable to the static AccountServiceImpl.logThrowable. It
 * holds no fields, so it needs no service instance.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Consumer;

final class ThrowableLogConsumer implements Consumer {

    private static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    private ThrowableLogConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object o) throws Exception {
        AccountServiceImpl.logThrowable((Throwable) o);
    }
}
