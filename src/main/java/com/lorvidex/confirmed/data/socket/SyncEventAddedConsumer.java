/*
 * Shared stateless success callback that passes each saved joined event to the claim-update
 * handler's static onEventAdded.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

final class SyncEventAddedConsumer implements io.reactivex.functions.Consumer<JoinedEvent> {
    private static final SyncEventAddedConsumer instance = new SyncEventAddedConsumer();

    private SyncEventAddedConsumer() {
    }

    public static io.reactivex.functions.Consumer<JoinedEvent> instance() {
        return instance;
    }

    @Override
    public void accept(final JoinedEvent event) throws Exception {
        ClaimUpdateHandler.onEventAdded(event);
    }
}
