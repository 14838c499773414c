/*
 * Consumer that forwards each Throwable to the bound service's handleThrowable, for error
 * callbacks that need that service instance. Any other item type fails the cast.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Consumer;

final class ThrowableHandler implements Consumer {

    private final AccountServiceImpl service;

    private ThrowableHandler(final AccountServiceImpl service) {
        this.service = service;
    }

    public static Consumer create(final AccountServiceImpl service) {
        return new ThrowableHandler(service);
    }

    @Override
    public void accept(final Object o) throws Exception {
        service.handleThrowable((Throwable) o);
    }
}
