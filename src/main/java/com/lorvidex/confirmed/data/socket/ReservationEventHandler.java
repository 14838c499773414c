/*
 * Handles "reservation" socket events. The JSON payload is parsed, and the cached reservation for
 * the event's location is loaded and checked to belong to the same location. The event's
 * reservation data is merged into it and persisted. On the main scheduler, EventBus subscribers
 * are then told about the updated reservation. On any failure in that chain, an IntegerEventFrom
 * with no reservation is posted instead.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.domain.socket.SocketReservation;
import com.lorvidex.confirmed.data.domain.socket.event.ReservationEventMessage;
import com.lorvidex.confirmed.data.domain.socket.response.ReservationClaimData;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.events2.IntegerEventFrom;
import com.lorvidex.confirmed.data.events2.JoinedEventHolder;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ReservationEventHandler extends SocketEventHandler {
    @Override
    protected boolean handleEvent(Gson gson, String event, String object) {
        // Only events named exactly "reservation" are claimed. Any other name returns false so
        // another handler can take the message.
        if ("reservation".equals(event)) {
            final ReservationEventMessage eventMessage = parse(gson, object, ReservationEventMessage.class);
            // A null parse result falls through to return false, as if the event were not
            // recognised.
            if (eventMessage != null) {
                final ReservationClaimData e = eventMessage.getData();
                // The rest of the work runs asynchronously. The chain loads the cached record for
                // the location, updates and persists it, and delivers the result later on the main
                // scheduler.
                reservationService.observeCached(e.getLocationId())
                        .toObservable()
                        .flatMap(existingReservation -> {
                            SocketLocation currentLocation = existingReservation.getSocketLocation();
                            // A mismatch throws inside flatMap. That ends the stream in the error
                            // callback below, and nothing is saved.
                            if (currentLocation.getId() != e.getLocationId()) {
                                throw new IllegalStateException("LocationId should be the same. reservation" +
                                        " location: " + e.getLocationId() + ", socket location: "
                                        + currentLocation.getId());
                            }

                            // The event's location id and expiry are copied onto the socket
                            // reservation before it replaces the one held by the cached record.
                            SocketReservation reservation = e.getReservation();
                            reservation.setLocationId(e.getLocationId());
                            reservation.setValidUntil(e.getValidUntil());
                            existingReservation.setSocketReservation(reservation);

                            // addOrUpdate completes without a value, so toSingleDefault emits the
                            // same updated record once persistence finishes.
                            return reservationService
                                    .addOrUpdate(existingReservation)
                                    .toSingleDefault(existingReservation)
                                    .toObservable();
                        })
                        .observeOn(ExecutorSchedulers.getMainScheduler())
                        .subscribe(newReservation -> {

                            // Subscribers first receive the joined reservation, then a claim event
                            // for its id and location, in that order.
                            EventBus instance = EventBus.getDefault();
                            instance.post(new JoinedEventHolder(newReservation));
                            instance.post(new ClaimEvent(newReservation.getId(), newReservation.getLocationId()));

                            Logger.logDebug("Socket::ReservationHandler: handleEvent added: " + newReservation);
                        }, throwable -> {
                            // Post the error event without a reservation
                            EventBus.getDefault().post(new IntegerEventFrom(null));
                            Logger.logDebug("Socket::ReservationHandler: handleEvent add error: " + throwable.getMessage());
                        });

                // True is returned as soon as the message parses, before the asynchronous update
                // finishes or fails.
                return true;
            }
        }
        return false;
    }

    ReservationEventHandler() {
        // Member injection runs on construction, so the services handleEvent uses are set before
        // any event arrives.
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }
}
