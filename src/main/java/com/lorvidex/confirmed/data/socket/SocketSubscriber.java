/*
 * Bridges Single.create to the manager. Whether and how the Single completes depends entirely on
 * what loadServers does with the emitter; this class keeps only the manager reference.
 */
package com.lorvidex.confirmed.data.socket;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Hands each subscription's emitter to Navigator.loadServers for the bound manager.
 */
final class SocketSubscriber implements SingleOnSubscribe {
    private final Navigator manager;

    private SocketSubscriber(Navigator manager) {
        this.manager = manager;
    }

    public static SingleOnSubscribe create(Navigator manager) {
        return new SocketSubscriber(manager);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        Navigator.loadServers(manager, emitter);
    }
}
