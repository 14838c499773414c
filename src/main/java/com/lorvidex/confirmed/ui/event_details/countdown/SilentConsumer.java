/*
 * Stateless singleton that ignores each item from the join subject CaptchaCallback subscribes to;
 * only errors reach the view, through ClaimErrorConsumer.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class SilentConsumer implements Consumer {
    private static final SilentConsumer INSTANCE = new SilentConsumer();

    private SilentConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
    }
}
