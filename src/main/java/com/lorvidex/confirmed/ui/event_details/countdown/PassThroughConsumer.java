/*
 * Stateless singleton that ignores each item from the claim subject CaptchaCallback subscribes to;
 * errors go to FetchErrorConsumer.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class PassThroughConsumer implements Consumer {
    private static final PassThroughConsumer INSTANCE = new PassThroughConsumer();

    private PassThroughConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object e) throws Exception {
    }
}
