package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.models.PageSequence;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted PageSequence to Navigator.keepServers for the bound manager; values of any
 * other type fail the cast.
 */
final class SocketEnvelopeConsumer implements Consumer {
    private final Navigator manager;

    private SocketEnvelopeConsumer(Navigator manager) {
        this.manager = manager;
    }

    public static Consumer create(Navigator manager) {
        return new SocketEnvelopeConsumer(manager);
    }

    @Override
    public void accept(Object object) throws Exception {
        Navigator.keepServers(manager, 
                (PageSequence) object);
    }
}
