/*
 * Handles responses to "reservation.confirm" requests. A socket error posts its reason in an
 * IntegerEventWrapper on the main thread. On success, the returned reservation is attached to the
 * cached JoinedEvent for the reservation's location and saved, and ReservationConsumer then posts
 * the follow-up events. Other requests, and responses that fail to parse, return false; every
 * other case returns true.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.ReservationConfirmData;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.domain.socket.SocketReservation;
import com.lorvidex.confirmed.data.domain.socket.response.BaseSocketResponse;
import com.lorvidex.confirmed.data.domain.socket.response.ReservationConfirmResponse;
import com.lorvidex.confirmed.data.domain.socket.response.SocketError;
import com.lorvidex.confirmed.data.events2.IntegerEventWrapper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

class ReservationConfirmHandler extends SocketEventHandler {
    @Override
    protected boolean handleResponse(final Gson gson, final String request, final String data) {
        final boolean result;
        if ("reservation.confirm".equals(request)) {
            final ReservationConfirmResponse confirmResponse = parse(gson, data, ReservationConfirmResponse.class);
            // Unlike the event handlers, an unparseable response is reported as not handled.
            if (confirmResponse == null) {
                return false;
            }
            final BaseSocketResponse response = confirmResponse.getResponse();
            // A non-null SocketError means the request failed; only its reason is passed on.
            final SocketError error = checkError(response);
            if (error != null) {
                // scheduleDirect moves the post to the main thread, the same thread the success
                // path reaches through observeOn.
                ExecutorSchedulers.getMainScheduler().scheduleDirect(
                        () -> EventBus.getDefault().post(new IntegerEventWrapper(error.getReason())));
            } else {
                // The cast assumes a successful confirm response carries ReservationConfirmData;
                // any other data type throws ClassCastException here.
                final ReservationConfirmData confirmData = (ReservationConfirmData) response.getData();
                final SocketReservation reservation = confirmData.getReservation();
                // Any failure in this chain, including the location mismatch below, posts an
                // IntegerEventWrapper with a null reason instead of a server reason.
                reservationService
                        .observeCached(reservation.getLocationId())
                        .toObservable()
                        .flatMap(realEvent -> {
                            final SocketLocation location = realEvent.getSocketLocation();
                            // A throw inside flatMap becomes an error signal rather than a crash;
                            // for example, reservation location 3 against cached location 4 ends
                            // in the null-reason post.
                            if (location.getId() != reservation.getLocationId()) {
                                throw new IllegalStateException("LocationId should be the same. reservation location: " +
                                        reservation.getLocationId() + ", socket location: " + location.getId());
                            }

                            // The reservation is attached before saving, so the stored event
                            // carries it when ReservationConsumer runs.
                            realEvent.setSocketReservation(reservation);

                            return reservationService
                                    .addOrUpdate(realEvent)
                                    .toSingleDefault(realEvent)
                                    .toObservable();
                        })
                        .observeOn(ExecutorSchedulers.getMainScheduler())
                        .subscribe(ReservationConsumer.getInstance(),
                                throwable -> EventBus.getDefault().post(new IntegerEventWrapper(null)));
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
