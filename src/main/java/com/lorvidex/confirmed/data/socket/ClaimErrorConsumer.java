/*
 * Stateless singleton consumer. It casts each emitted value to Throwable and forwards it to
 * ReservationConfirmHandler.access$4000, so any value that is not a Throwable fails the cast.
 */
package com.lorvidex.confirmed.data.socket;

import io.reactivex.functions.Consumer;

final class ClaimErrorConsumer implements Consumer {
    private static final ClaimErrorConsumer instance = new ClaimErrorConsumer();

    private ClaimErrorConsumer() { }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        ReservationConfirmHandler.access$4000((Throwable) object);
    }
}
