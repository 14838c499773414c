/*
 * Stateless singleton that discards the results of joinEvent, which onEventUpdated subscribes to
 * on CLAIMED; SocketErrorConsumer handles that stream's errors.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class ResultDiscardConsumer implements Consumer {
    private static final ResultDiscardConsumer INSTANCE = new ResultDiscardConsumer();

    private ResultDiscardConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object result) throws Exception {
    }
}
