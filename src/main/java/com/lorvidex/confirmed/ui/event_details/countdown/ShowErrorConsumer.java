/*
 * Error handler for the claim request sent by claimCaptcha. It casts the item to Throwable and
 * passes it to the presenter view's onError.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class ShowErrorConsumer implements Consumer {
    private final CountdownPresenter presenter;

    private ShowErrorConsumer(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CountdownPresenter presenter) {
        return new ShowErrorConsumer(presenter);
    }

    @Override
    public void accept(Object throwable) {
        this.presenter.getView().onError((Throwable) throwable);
    }
}
