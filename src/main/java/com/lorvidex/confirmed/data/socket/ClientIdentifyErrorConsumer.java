/*
 * Shared stateless error callback for the per-event update streams started when the client
 * identifies. It only logs the throwable's message at debug level, so a failed update leaves no
 * other trace.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;

final class ClientIdentifyErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    private static final ClientIdentifyErrorConsumer instance = new ClientIdentifyErrorConsumer();

    private ClientIdentifyErrorConsumer() {
    }

    public static io.reactivex.functions.Consumer<Throwable> instance() {
        return instance;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        Logger.logDebug("Socket::ClientIdentifyHandler::updateEvent error: " + throwable.getMessage());
    }
}
