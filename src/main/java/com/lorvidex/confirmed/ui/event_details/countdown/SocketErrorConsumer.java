/*
 * Error handler for the joinEvent stream that onEventUpdated starts on CLAIMED. It casts the item
 * to Throwable and passes it to the presenter view's onError.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import io.reactivex.functions.Consumer;

final class SocketErrorConsumer implements Consumer {
    private final CountdownPresenter presenter;

    private SocketErrorConsumer(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CountdownPresenter presenter) {
        return new SocketErrorConsumer(presenter);
    }

    @Override
    public void accept(Object e) {
        this.presenter.getView().onError((Throwable) e);
    }
}
