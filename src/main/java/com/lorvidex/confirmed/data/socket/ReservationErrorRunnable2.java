/*
 * Runnable posted to the main looper. It turns a socket error into an integer event that carries
 * the error's reason and posts it on the default event bus.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.socket.response.SocketError;
import com.lorvidex.confirmed.data.events2.IntegerEventFrom;

import org.greenrobot.eventbus.EventBus;

final class ReservationErrorRunnable2 implements Runnable {

    private final SocketError error;

    private ReservationErrorRunnable2(final SocketError error) {
        this.error = error;
    }

    public static Runnable create(final SocketError error) {
        return new ReservationErrorRunnable2(error);
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new IntegerEventFrom(error.getReason()));
    }
}
