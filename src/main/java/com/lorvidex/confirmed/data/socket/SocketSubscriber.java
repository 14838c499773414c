package com.lorvidex.confirmed.data.socket;

import io.reactivex.x;
import io.reactivex.z;

/**
 * Hands each subscription's emitter to Navigator.access$5200 for the bound manager.
 */
final class SocketSubscriber implements z {
    private final Navigator manager;

    private SocketSubscriber(Navigator manager) {
        this.manager = manager;
    }

    public static z create(Navigator manager) {
        return new SocketSubscriber(manager);
    }

    @Override
    public void a(x emitter) throws Exception {
        Navigator.access$5200(manager, emitter);
    }
}
