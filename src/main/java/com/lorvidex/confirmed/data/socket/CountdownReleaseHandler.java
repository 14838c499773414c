/*
 * Reacts to release-countdown socket events by updating the cached joined event for the event's
 * location. It parses the message, looks up the cached event by the location id and runs it
 * through the claim-update function, then reports success or failure on the main scheduler. The
 * static helpers do three jobs: copy the message's location onto an event and save it, post a
 * claim event, and log an error.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.event.ReleaseCountdownEventMessage;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import org.greenrobot.eventbus.EventBus;

public class CountdownReleaseHandler extends SocketEventHandler {

    @Override
    protected boolean handleEvent(com.google.gson.Gson gson, String evName, String message) {
        if ("release-countdown".equals(evName)) {
            // When parsing gives null, the event is not claimed and the method returns false.
            final ReleaseCountdownEventMessage data = parse(gson, message, ReleaseCountdownEventMessage.class);
            if (data != null) {
                reservationService.observeCached(data.getData().getSocketLocation().getId())
                        .toObservable()
                        .flatMap(ClaimUpdateFunction.create(this, data))
                        .observeOn(ExecutorSchedulers.getMainScheduler())
                        .subscribe(ClaimUpdateConsumer.getInstance(), ClaimUpdateErrorConsumer.getInstance());

                // Returns true as soon as the stream is subscribed, while the store update may
                // still be running.
                return true;
            }
        }
        return false;
    }

    static io.reactivex.ObservableSource<JoinedEvent> updateEventLocation(final CountdownReleaseHandler handler,
                                                           final ReleaseCountdownEventMessage data,
                                                           final JoinedEvent event) throws Exception {
        // Overwrites the location on the passed event instance with the one from the message
        // before saving.
        event.setSocketLocation(data.getData().getSocketLocation());
        // Re-emits the same event once the add-or-update completes. A failed save becomes a stream
        // error instead.
        return handler.reservationService.addOrUpdate(event).toSingleDefault(event).toObservable();
    }

    static void onEventAdded(final JoinedEvent event) throws Exception {
        EventBus.getDefault().post(new ClaimEvent(event.getId(), event.getLocationId()));
        Logger.logDebug("Socket::CountDownReleaseHandler: joinedEvent added: " + event);
    }

    static void onEventAddError(final Throwable throwable) throws Exception {
        Logger.logDebug("Socket::CountDownReleaseHandler: joinedEvent add error: " + throwable.getMessage());
    }
}
