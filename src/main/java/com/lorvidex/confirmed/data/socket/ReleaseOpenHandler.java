/*
 * Handles "release-open" socket events by updating a stored JoinedEvent with the socket's
 * location, scheduled time and, in one path, a captcha. When the payload names a joined event, the
 * stored event is found by id and updated only if its location id matches the socket's. Otherwise
 * the cached event for the socket location is updated without that check. Results are delivered on
 * the main thread to separate success and error consumers for each path. It returns true once a
 * release-open payload parses, and false for other events or unparseable data.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.domain.Captcha;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.SocketEvent;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.domain.socket.event.ReleaseOpenEventMessage;
import com.lorvidex.confirmed.utils.Reporter;
import com.google.gson.Gson;

import io.reactivex.Observable;
import javax.inject.Inject;

public class ReleaseOpenHandler extends SocketEventHandler {
    @Inject
    CaptchaRepository captchaStore;

    ReleaseOpenHandler() {
        super();
        // Injects captchaStore; the superclass constructor has already run its own injection for
        // reservationService.
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected boolean handleEvent(final Gson gson, final String event, final String data) {
        // Every release-open event is reported before parsing, including ones that fail to
        // parse; the payload itself is not included in the report.
        if ("release-open".equals(event)) {
            Reporter.reportMessage(event);
            final ReleaseOpenEventMessage eventOpen = parse(gson, data, ReleaseOpenEventMessage.class);
            if (eventOpen != null) {
                final SocketEvent socketEvent = eventOpen.getData();
                final JoinedEvent joinedEvent = socketEvent.getJoinedEvent();
                if (joinedEvent != null) {
                    // Looks up the stored event by the id named in the payload;
                    // ReleaseOpenConsumer and ReleaseOpenErrorConsumer receive the outcome on the
                    // main thread.
                    reservationService
                            .observeById(joinedEvent.getId())
                            .toObservable()
                            .flatMap(realEvent -> {
                                final SocketLocation location = socketEvent.getSocketLocation();
                                // A stored event without a location gets -1, so it matches only a
                                // socket location whose id is also -1; otherwise it takes the
                                // error branch.
                                final int localLocationId = realEvent.getSocketLocation() != null ?
                                        realEvent.getSocketLocation().getId() : -1;
                                final Observable observable;
                                if (localLocationId == location.getId()) {
                                    // The scheduled time is set on the socket location before that
                                    // location is attached, so the saved event carries the new
                                    // time.
                                    location.setScheduledTime(eventOpen.getScheduledTimeEvent());
                                    realEvent.setSocketLocation(location);
                                    // The captcha comes from the parsed payload event, not from
                                    // the stored one, and replaces whatever the stored event had.
                                    final Captcha captcha = joinedEvent.getCaptcha();
                                    realEvent.setCaptcha(captcha);
                                    final String password = captcha.getPassword();
                                    // The password is stored separately under the captcha id only
                                    // when present; a null password leaves the captcha store
                                    // untouched.
                                    if (password != null) {
                                        captchaStore.savePassword(captcha.getId(), password);
                                    }

                                    // Saves the updated event, then emits that same event once the
                                    // save completes.
                                    observable = reservationService
                                            .addOrUpdate(realEvent)
                                            .toSingleDefault(realEvent)
                                            .toObservable();
                                } else {
                                    // A mismatch becomes an Rx error, which
                                    // ReleaseOpenErrorConsumer logs and reports; for example,
                                    // stored location 5 with socket location 7 yields a message
                                    // naming both ids.
                                    observable = Observable.error(new IllegalStateException("LocationId should be the same. joined event location: " +
                                            localLocationId + ", socket location: " + location.getId()));
                                }
                                return observable;
                            })
                            .observeOn(ExecutorSchedulers.getMainScheduler())
                            .subscribe(ReleaseOpenConsumer.getInstance(), ReleaseOpenErrorConsumer.getInstance());
                } else {
                    // The payload names no joined event, so the handler falls back to the cached
                    // event for the socket location. With no location, nothing is done, yet the
                    // handler still returns true.
                    final SocketLocation location = socketEvent.getSocketLocation();
                    if (location != null) {
                        reservationService
                                .observeCached(location.getId())
                                .toObservable()
                                .flatMap(realEvent -> {
                                    // This path does no location-id check and no captcha handling;
                                    // the socket location replaces the cached event's own.
                                    realEvent.setSocketLocation(socketEvent.getSocketLocation());
                                    // The location object is already attached, so setting the time
                                    // here still reaches the saved event.
                                    socketEvent.getSocketLocation().setScheduledTime(eventOpen.getScheduledTimeEvent());
                                    // Failures on this path reach ReleaseOpenSocketErrorConsumer,
                                    // which only logs them and does not report them.
                                    return reservationService
                                            .addOrUpdate(realEvent)
                                            .toSingleDefault(realEvent)
                                            .toObservable();
                                })
                                .observeOn(ExecutorSchedulers.getMainScheduler())
                                .subscribe(ReleaseOpenSocketConsumer.getInstance(), ReleaseOpenSocketErrorConsumer.getInstance());
                    }
                }
                return true;
            }
        }
        return false;
    }
}
