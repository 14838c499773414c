/*
 * Shared stateless success callback for the per-event update streams started after client
 * identification.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.events2.ClaimEvent;

import org.greenrobot.eventbus.EventBus;

final class ClientIdentifyEventConsumer implements io.reactivex.functions.Consumer<JoinedEvent> {
    private static final ClientIdentifyEventConsumer instance = new ClientIdentifyEventConsumer();

    private ClientIdentifyEventConsumer() {
    }

    public static io.reactivex.functions.Consumer<JoinedEvent> instance() {
        return instance;
    }

    @Override
    public void accept(final JoinedEvent event) throws Exception {
        // Posts a claim event built from the stored event's id and location id, so event-bus
        // subscribers can refresh, then logs the event.
        EventBus.getDefault().post(new ClaimEvent(event.getId(), event.getLocationId()));
        Logger.logDebug("Socket::ClientIdentifyHandler::updateEvent added: " + event);
    }
}
