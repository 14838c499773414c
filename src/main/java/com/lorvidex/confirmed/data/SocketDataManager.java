/*
 * Runs reservation claims and joins for release events over the socket, built from
 * SocketCommandSingle exchanges. A claim waits for a JoinedEventHolder reply and then sends a join
 * for it. Any SocketException or timeout along the way is stored in JoinedEventsDao as an error
 * reason, the location is marked finished, and the caller gets a WebSocketException. Each claim or
 * join is exposed as a ReplaySubject, held along with its event id, so a later caller can reattach
 * through getClaimSubject or getJoinSubject and still receive the terminal event. Location ids
 * with a claim or join in progress are kept in two lists guarded by lock, and every change posts a
 * ClaimEvent so that listeners query isReserved or isJoined again.
 */
package com.lorvidex.confirmed.data;

import android.os.Handler;
import android.os.Looper;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.lorvidex.confirmed.data.domain.socket.request.ReservationClaimRequest;
import com.lorvidex.confirmed.data.domain.socket.request.ReservationConfirmRequest;
import com.lorvidex.confirmed.data.events2.BaseEvent;
import com.lorvidex.confirmed.data.events2.IntegerValueEvent;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.events2.CodedEvent;
import com.lorvidex.confirmed.data.events2.EmptyEvent;
import com.lorvidex.confirmed.data.events2.IntegerEventFrom;
import com.lorvidex.confirmed.data.events2.IntegerEventWrapper;
import com.lorvidex.confirmed.data.events2.JoinedEventHolder;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.ApplicationStateTracker;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A data model which allows manipulations with a WebSocket
 */
public class SocketDataManager  {

    /**
     * Supplies the cached joined event, and stores error reasons and finished state per event and
     * location.
     */
    private final JoinedEventsDao repository;
    final ApplicationStateTracker foregroundChecker;

    /**
     * Only the most recent claim is kept; a new claimReservation replaces it, and it is cleared
     * once that claim terminates.
     */
    private ReplaySubject<Object> claimSubject;
    private int claimEventId;

    private ReplaySubject<Object> joinSubject;
    private int joinEventId;

    /**
     * Returns the in-flight claim only when it belongs to eventId, so a caller asking about
     * another event gets null.
     */
    public ReplaySubject<Object> getClaimSubject(final int eventId) {
        return claimSubject != null && claimEventId == eventId ? claimSubject : null;
    }

    public ReplaySubject<Object> getJoinSubject(final int eventId) {
        return joinSubject != null && joinEventId == eventId ? joinSubject : null;
    }

    /**
     * Location ids with a command in progress. add does not check for duplicates, so two
     * concurrent commands for one location add it twice, and each removal takes out one
     * occurrence.
     */
    final List<Integer> reservedLocations = new ArrayList<>();
    final List<Integer> joinedLocations = new ArrayList<>();

    /**
     * Guards both pending lists, because they are changed from the reactive chains and read from
     * isReserved and isJoined.
     */
    private final Object lock = new Object();

    SocketDataManager(final JoinedEventsDao repository, final ApplicationStateTracker foregroundChecker) {
        this.repository = repository;
        this.foregroundChecker = foregroundChecker;
    }

    public static class WebSocketException extends Exception {
        private final ReserveErrorCode errorCode;

        /**
         * Converts the raw server code with ReserveErrorCode.fromCode.
         */
        public WebSocketException(final int errorCode) {
            this.errorCode = ReserveErrorCode.fromCode(errorCode);
        }
    }

    /**
     * The callback runs only after the deadline timer has started. It marks the location reserved
     * and then sends the claim, five seconds later if the app is in the foreground, otherwise
     * immediately. The claim succeeds on any JoinedEventHolder. It fails on any IntegerEventFrom,
     * or on a CodedEvent whose code equals the requested location id. The deadline comes from the
     * event's selected location.
     */
    public ReplaySubject<Object> claimReservation(final EventModel event, final SocketClaim request) {
        final int locationId = request.getLocationId();
        final Completable stateChain = SocketCommandSingle.create(new Callback<Navigator>() {
                    @Override
                    public void onResult(final Navigator interactor) {
                        addPending(reservedLocations, event.getEventId(), locationId);
                        if (foregroundChecker.getState() == ApplicationStateTracker.State.FOREGROUND) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    interactor.doReservation(new ReservationClaimRequest(request));
                                }
                            }, 5000L);
                        } else {
                            interactor.doReservation(new ReservationClaimRequest(request));
                        }
                    }
                },
                new SocketCommandSingle.MessageMatcher() {
                    @Override
                    public boolean matches(BaseEvent event) {
                        return event instanceof JoinedEventHolder;
                    }
                },
                new SocketCommandSingle.MessageMatcher() {
                    @Override
                    public boolean matches(BaseEvent event) {
                        if (event instanceof IntegerEventFrom) {
                            return true;
                        }
                        return event instanceof CodedEvent
                                && request.getLocationId() == ((CodedEvent) event).getCode();
                    }
                },
                event.getSelectedLocation().getDeadlineDate())
                .toObservable()
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on success, error or disposal, so the reserved mark never outlives
                        // the claim.
                        removePending(reservedLocations, event.getEventId(), locationId);
                    }
                }).filter(ClaimPredicate.create(request))
                .flatMap(new Function<BaseEvent, ObservableSource<? extends BaseEvent>>() {
                    @Override
                    public ObservableSource<? extends BaseEvent> apply(final BaseEvent baseEvent) throws Exception {
                        // The filtered reply carries the joined event, which is sent straight on
                        // as the join; if the filter drops the reply, the chain completes with no
                        // join.
                        return sendJoinRequest(event, ((JoinedEventHolder) baseEvent).getJoinedEvent()).toObservable();
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEvent>>() { // Recover from some errors
                    @Override
                    public ObservableSource<? extends BaseEvent> apply(final Throwable throwable) throws Exception {
                        // Handles failures of both the claim and the follow-up join, since it sits
                        // after the flatMap.
                        return recoverFromError(throwable, event, locationId);
                    }
                }).ignoreElements();

        // The subject is stored before the chain is subscribed, so getClaimSubject can find it
        // while the claim runs; as a ReplaySubject it replays the completion or error to late
        // subscribers.
        final ReplaySubject<Object> subject = ReplaySubject.create();
        claimSubject = subject;
        claimEventId = event.getEventId();
        // observeOn delivers the outcome to subscribers of the subject on the
        // ExecutorSchedulers.getMainScheduler() scheduler.
        stateChain.toObservable().observeOn(ExecutorSchedulers.getMainScheduler()).subscribe(subject);
        subject.subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Ignoring
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Another claimReservation may have replaced the field by now, so only
                        // this claim's own subject is cleared.
                        if (claimSubject == subject) {
                            clearClaimSubject();
                        }
                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {
                        if (claimSubject == subject) {
                            clearClaimSubject();
                        }
                    }
                });
        return subject;
    }

    // Filter of the claim chain: passes reservations of the claimed size, which are confirmed at
    // once; another size is left to the alternative-size offer
    static boolean isClaimEvent(SocketClaim claim, BaseEvent event) throws Exception {
        // The event must be a JoinedEventHolder, or the cast throws; the reserved size is compared
        // with the size asked for in the claim.
        return ((JoinedEventHolder) event).getJoinedEvent().getSocketReservation().getSize()
                == claim.getSize();
    }

    final void clearClaimSubject() {
        claimSubject = null;
        // -1 stands for no event; getClaimSubject already returns null once the subject is null.
        claimEventId = -1;
    }

    final void clearJoinSubject() {
        joinSubject = null;
        joinEventId = -1;
    }

    public Completable cancelLocation(final int eventId, final int locationId) {
        // Marks the location finished in the repository; the returned Completable does so only
        // when it is subscribed.
        return repository.setEventFinished(eventId, locationId);
    }

    public ReplaySubject<Object> joinEvent(final EventModel event) {
        final JoinedEventDataModel joinedEvent = event.getJoinedEvent();
        if (joinedEvent == null) {
            // A join needs a joined event produced by an earlier claim.
            throw new IllegalStateException();
        }
        // Reads the cached joined event for this location id and sends the join for it. The id is
        // also passed to recoverFromError as the location id.
        final Single joinState = repository
                .observeCached(joinedEvent.getLocationId())
                .flatMapSingle(new Function<JoinedEvent, SingleSource<BaseEvent>>() {
                    @Override
                    public SingleSource<BaseEvent> apply(final JoinedEvent joined) throws Exception {
                        return sendJoinRequest(event, joined);
                    }
                }).onErrorResumeNext(new Function<Throwable, SingleSource<BaseEvent>>() {
                    @Override
                    public SingleSource<BaseEvent> apply(final Throwable throwable) throws Exception {
                        // recoverFromError always returns an Observable that fails, so
                        // singleOrError just passes that error on as the Single's error.
                        return recoverFromError(throwable, event, joinedEvent.getLocationId()).singleOrError();
                    }
                });

        final ReplaySubject<Object> subject = ReplaySubject.create();
        joinSubject = subject;
        joinEventId = event.getEventId();
        // Same publication as for a claim: stored first, then fed on the
        // ExecutorSchedulers.getMainScheduler() scheduler.
        joinState.toObservable().observeOn(ExecutorSchedulers.getMainScheduler()).subscribe(subject);
        subject.subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Ignoring
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the field unconditionally, whichever join subject is stored at
                        // that moment.
                        clearJoinSubject();
                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {
                        clearJoinSubject();
                    }
                });
        return subject;
    }

    /**
     * True while a claim for this location is between addPending and its doFinally.
     */
    public boolean isReserved(final int locationId) {
        synchronized (lock) {
            return reservedLocations.contains(locationId);
        }
    }

    public boolean isJoined(final int locationId) {
        synchronized (lock) {
            return joinedLocations.contains(locationId);
        }
    }

    /**
     * The joined mark is added when this method is called, not when the Single is subscribed, and
     * doFinally removes it on success, error or disposal. The join succeeds on an EmptyEvent and
     * fails on an IntegerEventWrapper.
     */
    Single<BaseEvent> sendJoinRequest(final EventModel event, final JoinedEvent joinedEvent) {
        final int locationId = joinedEvent.getLocationId();
        addPending(joinedLocations, event.getEventId(), locationId);
        return SocketCommandSingle.create(
                new Callback<Navigator>() {
                    @Override
                    public void onResult(final Navigator interactor) {
                        interactor.doJoin(new ReservationConfirmRequest(joinedEvent.getSocketReservation()));
                    }
                },
                new SocketCommandSingle.MessageMatcher() {
                    @Override
                    public boolean matches(final BaseEvent event) {
                        return event instanceof EmptyEvent;
                    }
                },
                new SocketCommandSingle.MessageMatcher() {
                    @Override
                    public boolean matches(final BaseEvent event) {
                        return event instanceof IntegerEventWrapper;
                    }
                },
                event.getSelectedLocation().getDeadlineDate()
        ).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                removePending(joinedLocations, event.getEventId(), locationId);
            }
        });
    }
    
    /**
     * A SocketException carries the server reply, whose integer value becomes the error code, and
     * a timeout maps to REQUEST_TIMEOUT. Any other error, or a reply whose boxed value is null, is
     * passed through unchanged. With a code, the reason is saved, the location is marked finished,
     * and only then is a WebSocketException emitted.
     */
    Observable<BaseEvent> recoverFromError(final Throwable throwable, final EventModel event, final int locationId) {
        Integer errorCode = null;
        if (throwable instanceof SocketCommandSingle.SocketException) {
            errorCode = ((IntegerValueEvent) ((SocketCommandSingle.SocketException) throwable).getResponse()).getBoxedValue();
        } else if (throwable instanceof SocketCommandSingle.TimeoutException) {
            errorCode = ReserveErrorCode.REQUEST_TIMEOUT.getCode();
        }
        return errorCode != null ?
                repository
                        .saveSocketErrorReasonFor(event.getEventId(), locationId, errorCode)
                        .andThen(repository.setEventFinished(event.getEventId(), locationId))
                        .andThen(Observable.<BaseEvent>error(new WebSocketException(errorCode)))
                : Observable.<BaseEvent>error(throwable);
    }

    void addPending(final List<Integer> pendingIds, final int eventId, final int locationId) {
        synchronized (lock) {
            pendingIds.add(locationId);
        }
        // The ClaimEvent is posted outside the lock and on the
        // ExecutorSchedulers.getMainScheduler() scheduler, so subscribers can call isReserved or
        // isJoined without contending for it.
        ExecutorSchedulers.getMainScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ClaimEvent(eventId, locationId));
            }
        });
    }

    final void removePending(final List<Integer> pendingIds, final int eventId, final int locationId) {
        synchronized (lock) {
            // Integer.valueOf makes this List.remove(Object), which removes the value; a plain int
            // would pick remove(int) and remove by index instead.
            pendingIds.remove(Integer.valueOf(locationId));
        }
        ExecutorSchedulers.getMainScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The same ClaimEvent is posted for both add and remove, so receivers must query
                // the current state rather than infer it from the event.
                EventBus.getDefault().post(new ClaimEvent(eventId, locationId));
            }
        });
    }
}
