/*
 * Stateless singleton consumer that drops each item. claimCaptcha pairs it with ShowErrorConsumer,
 * so only claim errors reach the view.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class NullConsumer implements Consumer {
    private static final NullConsumer INSTANCE = new NullConsumer();

    private NullConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object claimFinished) throws Exception {
    }
}
