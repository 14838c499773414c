/*
 * Shared stateless success callback for the per-location updates run on each init message.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.events2.ClaimEvent;

import org.greenrobot.eventbus.EventBus;

final class SyncLocationEventAddedConsumer implements io.reactivex.functions.Consumer<JoinedEvent> {
    private static final SyncLocationEventAddedConsumer instance = new SyncLocationEventAddedConsumer();

    private SyncLocationEventAddedConsumer() {
    }

    public static io.reactivex.functions.Consumer<JoinedEvent> instance() {
        return instance;
    }

    @Override
    public void accept(final JoinedEvent event) throws Exception {
        // Posts a claim event with the saved event's id and location id, so event-bus subscribers
        // can refresh, then logs the event.
        EventBus.getDefault().post(new ClaimEvent(event.getId(), event.getLocationId()));
        Logger.logDebug("Socket::SyncMessageHandler::updateLocation added: " + event);
    }
}
