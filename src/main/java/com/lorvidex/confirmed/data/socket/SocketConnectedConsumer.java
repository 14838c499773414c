/*
 * Writes each emitted Boolean straight into the bound Navigator's connected field. The consumer
 * keeps no state of its own, and a non-Boolean value fails the cast.
 */
package com.lorvidex.confirmed.data.socket;

import io.reactivex.functions.Consumer;

final class SocketConnectedConsumer implements Consumer {
    private final Navigator manager;

    private SocketConnectedConsumer(Navigator manager) {
        this.manager = manager;
    }

    public static Consumer create(Navigator manager) {
        return new SocketConnectedConsumer(manager);
    }

    @Override
    public void accept(Object object) throws Exception {
        manager.connected = (Boolean) object;
    }
}
