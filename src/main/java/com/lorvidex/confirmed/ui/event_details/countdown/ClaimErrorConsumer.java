/*
 * Error handler for the join subject that CaptchaCallback subscribes to while a claim or confirm
 * is in progress. It casts the item to Throwable and passes it to the view's onError.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class ClaimErrorConsumer implements Consumer {
    private final CountdownPresenter presenter;

    private ClaimErrorConsumer(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CountdownPresenter presenter) {
        return new ClaimErrorConsumer(presenter);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        this.presenter.getView().onError((Throwable) throwable);
    }
}
