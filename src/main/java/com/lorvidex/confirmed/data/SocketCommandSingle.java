/*
 * Wraps one request-reply exchange over the socket as an RxJava Single. On subscribe it starts a
 * timer for the time left until the deadline, measured against server time, and only then lets the
 * caller send the command through the injected Navigator. Replies arrive as EventBus BaseEvents:
 * the first one accepted by the success matcher completes the Single, and the first one accepted
 * by the error matcher fails it with SocketException. The timer fails it with TimeoutException,
 * and every outcome, including disposal, goes through cancelTimer.
 */
package com.lorvidex.confirmed.data;

import android.os.CountDownTimer;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.events2.BaseEvent;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.socket.Navigator;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sends a socket command and waits for a matching EventBus message until the deadline
 */
public class SocketCommandSingle implements io.reactivex.SingleOnSubscribe<BaseEvent> {

    /**
     * Gives the server-side clock, so the time to the deadline does not depend on the device
     * clock.
     */
    @Inject
    AppModel clock;

    @Inject
    Navigator connection;

    private final Callback<Navigator> callback;
    private final MessageMatcher successMatcher;
    private final MessageMatcher errorMatcher;
    private final Date deadline;
    private CountDownTimer timer;

    /**
     * Subscription runs on the scheduler from ExecutorSchedulers.getMainScheduler(), so the
     * CountDownTimer is created and the callback is invoked there.
     */
    public static io.reactivex.Single<BaseEvent> create(final Callback<Navigator> callback,
                                                   final MessageMatcher successMatcher,
                                                   final MessageMatcher errorMatcher,
                                                   final Date deadline) {
        return io.reactivex.Single.create(new SocketCommandSingle(callback, successMatcher, errorMatcher, deadline)).subscribeOn(ExecutorSchedulers.getMainScheduler());
    }

    SocketCommandSingle(final Callback<Navigator> callback,
                        final MessageMatcher successMatcher,
                        final MessageMatcher errorMatcher,
                        final Date deadline) {
        this.callback = callback;
        this.successMatcher = successMatcher;
        this.errorMatcher = errorMatcher;
        this.deadline = deadline;
        AdidasApplication.getInstance().getAppComponent().inject(this);
        // cancelTimer is the only place that unregisters, so each instance stays registered until
        // it succeeds, fails, times out or is disposed.
        EventBus.getDefault().register(this);
    }

    private io.reactivex.SingleEmitter<BaseEvent> emitter;

    @Override
    public void subscribe(final io.reactivex.SingleEmitter<BaseEvent> emitter) throws Exception {
        // Each instance holds one emitter and one timer, so a second subscription to the same
        // Single is refused.
        if (this.emitter != null) {
            throw new IllegalStateException("Multiple subscribers are not supported");
        }
        this.emitter = emitter;
        emitter.setCancellable(new io.reactivex.functions.Cancellable() {
            @Override
            public void cancel() throws Exception {
                cancelTimer();
            }
        });
        // Example: a deadline 30000 ms after the current server time gives a 30000 ms timer; a
        // deadline already in the past gives zero or less and goes to the else branch.
        final long timeToDeadline = deadline.getTime() - clock.getServerCalendar().getTimeInMillis();
        if (timeToDeadline > 0) {
            // The Integer.MAX_VALUE tick interval makes the timer serve only as a one-shot
            // deadline; onTick does nothing.
            timer = new CountDownTimer(timeToDeadline, Integer.MAX_VALUE) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    cancelTimer();
                    if (!emitter.isDisposed()) {
                        emitter.onError(new TimeoutException());
                    }
                }
            };
            timer.start();
            // Runs after the emitter and the timer are in place, so a fast reply is matched and
            // the deadline is already running.
            callback.onResult(connection); // Do this last
        } else {
            // The deadline has passed, so the command is never sent and the Single fails at once.
            cancelTimer();
            emitter.onError(new TimeoutException());
        }
    }

    /**
     * Can run more than once, from a match, the timer, or the cancellable; the null check makes
     * cancelling the timer happen only once.
     */
    private void cancelTimer() {
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Subscribe
    public void onMessageEvent(final BaseEvent event) {
        // Success is checked first, so an event accepted by both matchers completes the Single
        // instead of failing it.
        if (successMatcher.matches(event)) {
            cancelTimer();
            emitter.onSuccess(event);
        } else if (errorMatcher.matches(event)) {
            cancelTimer();
            emitter.onError(new SocketException(event));
        }
    }

    public interface MessageMatcher {
        boolean matches(BaseEvent event);
    }

    public static class SocketException extends Exception {
        private final BaseEvent response;

        public SocketException(final BaseEvent response) {
            this.response = response;
        }

        public BaseEvent getResponse() {
            return response;
        }
    }

    public static class TimeoutException extends Exception {

    }
}
