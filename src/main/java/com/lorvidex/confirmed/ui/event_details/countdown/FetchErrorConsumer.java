/*
 * Error handler for the claim subject that CaptchaCallback subscribes to. Like ClaimErrorConsumer,
 * it casts the item to Throwable and passes it to the view's onError.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class FetchErrorConsumer implements Consumer {
    private final CountdownPresenter presenter;

    private FetchErrorConsumer(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CountdownPresenter presenter) {
        return new FetchErrorConsumer(presenter);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        this.presenter.getView().onError((Throwable) throwable);
    }
}
