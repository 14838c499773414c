package com.lorvidex.confirmed.data.socket;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted Throwable to Navigator.onConnectionError for the bound manager; values of any
 * other type fail the cast.
 */
final class SocketErrorHandler implements Consumer {
    private final Navigator manager;

    private SocketErrorHandler(Navigator manager) {
        this.manager = manager;
    }

    public static Consumer create(Navigator manager) {
        return new SocketErrorHandler(manager);
    }

    @Override
    public void accept(Object object) throws Exception {
        Navigator.onConnectionError(manager, 
                (Throwable) object);
    }
}
