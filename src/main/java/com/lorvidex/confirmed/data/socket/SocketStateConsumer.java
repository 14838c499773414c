package com.lorvidex.confirmed.data.socket;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted Boolean to Navigator.logSocketState for the bound manager; values of any other
 * type fail the cast.
 */
final class SocketStateConsumer implements Consumer {
    private final Navigator manager;

    private SocketStateConsumer(Navigator manager) {
        this.manager = manager;
    }

    public static Consumer create(Navigator manager) {
        return new SocketStateConsumer(manager);
    }

    @Override
    public void accept(Object object) throws Exception {
        Navigator.logSocketState(manager, 
                (Boolean) object);
    }
}
