/*
 * Shared stateless error callback for the per-location updates run on each init message. It only
 * logs the throwable's message at debug level and does not rethrow.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;

final class SyncLocationErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    private static final SyncLocationErrorConsumer instance = new SyncLocationErrorConsumer();

    private SyncLocationErrorConsumer() {
    }

    public static io.reactivex.functions.Consumer<Throwable> instance() {
        return instance;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        Logger.logDebug("Socket::SyncMessageHandler::updateLocation error: " + throwable.getMessage());
    }
}
