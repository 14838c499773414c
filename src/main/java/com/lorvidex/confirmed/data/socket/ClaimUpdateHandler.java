/*
 * Handles "claim-update" socket events. It parses the payload, finds the stored JoinedEvent whose
 * claim uuid matches, copies the new status and token onto that claim and saves it. When the token
 * is still null it then loads the claim through DataManager, and finally it posts a ClaimEvent on
 * the main thread. It returns true for any claim-update event, even one that fails to parse or
 * matches nothing; every other event returns false.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.domain.Claim;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.event.ClaimUpdate;
import com.lorvidex.confirmed.data.domain.socket.event.ClaimUpdateEventMessage;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.google.gson.Gson;

import io.reactivex.Observable;
import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;

public class ClaimUpdateHandler extends SocketEventHandler {
    @Inject
    DataManager claimRepository;

    public ClaimUpdateHandler() {
        super();
        // Injects claimRepository through the app component; it must be set before handleEvent
        // reaches the loadClaim step.
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected boolean handleEvent(final Gson gson, final String event, final String data) {
        final boolean result;
        if ("claim-update".equals(event)) {
            final ClaimUpdateEventMessage eventUpdate = parse(gson, data, ClaimUpdateEventMessage.class);
            // A payload that fails to parse, or that has no data or no uuid, ends handling
            // silently: nothing is saved or posted.
            final ClaimUpdate claimUpdate = eventUpdate != null ? eventUpdate.getData() : null;
            if (claimUpdate != null) {
                final String uuid = claimUpdate.getUuid();
                if (uuid != null) {
                    // The stored events are processed on the I/O pool and the result is delivered
                    // on the main thread. The subscription has no error callback, so any error in
                    // the chain goes to RxJava's global error handler.
                    reservationService
                            .observeAll()
                            .toObservable()
                            .observeOn(ExecutorSchedulers.getIoScheduler())
                            .flatMap(joinedEvents -> {
                                // Only the first event whose claim uuid matches is updated and
                                // saved; the loop returns as soon as it finds one.
                                for (final JoinedEvent joinedEvent : joinedEvents) {
                                    final Claim claim = joinedEvent.getClaim();
                                    if (claim != null && uuid.equals(claim.getUuid())) {
                                        claim.setStatus(claimUpdate.getStatus());
                                        claim.setToken(claimUpdate.getToken());
                                        // toSingleDefault emits the same joinedEvent once the save
                                        // completes, so the next step sees the updated claim.
                                        return reservationService
                                                .addOrUpdate(joinedEvent)
                                                .toSingleDefault(joinedEvent)
                                                .toObservable();
                                    }
                                }
                                // When no stored claim matches the uuid, the stream completes
                                // empty and no ClaimEvent is posted.
                                return Observable.empty();
                            })
                            .flatMap(joinedEvent -> {
                                // When the update already carried a token, the event passes
                                // straight through. Otherwise loadClaim runs with the event id and
                                // claim uuid, and the same joinedEvent instance is emitted after
                                // it completes.
                                return joinedEvent.getClaim().getToken() != null
                                        ? Observable.just(joinedEvent)
                                        : claimRepository
                                                .loadClaim(joinedEvent.getId(), joinedEvent.getClaim().getUuid())
                                                .toSingleDefault(joinedEvent)
                                                .toObservable();
                            })
                            .observeOn(ExecutorSchedulers.getMainScheduler())
                            .subscribe(joinedEvent -> {
                                EventBus.getDefault().post(new ClaimEvent(joinedEvent.getId(), joinedEvent.getLocationId()));
                            });
                }
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
