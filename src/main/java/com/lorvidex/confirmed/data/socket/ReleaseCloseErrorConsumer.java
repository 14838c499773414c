/*
 * Shared stateless error callback for the release-close store update. It only logs the failure
 * message at debug level; the stream's final action still posts the close.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;

final class ReleaseCloseErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    private static final ReleaseCloseErrorConsumer instance = new ReleaseCloseErrorConsumer();

    private ReleaseCloseErrorConsumer() {
    }

    public static io.reactivex.functions.Consumer<Throwable> instance() {
        return instance;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        Logger.logDebug("Socket::ReleaseCloseHandler: handleEvent add error: " + throwable.getMessage());
    }
}
