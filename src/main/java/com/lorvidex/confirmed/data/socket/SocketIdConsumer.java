package com.lorvidex.confirmed.data.socket;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted String to Navigator.rememberServer for the bound manager; values of any other
 * type fail the cast.
 */
final class SocketIdConsumer implements Consumer {
    private final Navigator manager;

    private SocketIdConsumer(Navigator manager) {
        this.manager = manager;
    }

    public static Consumer create(Navigator manager) {
        return new SocketIdConsumer(manager);
    }

    @Override
    public void accept(Object object) throws Exception {
        Navigator.rememberServer(manager, (String) object);
    }
}
