/*
 * Models a timed session with an expiry date, duration, limit and claim status, and measures the
 * remaining time against the server clock of an injected AppModel. The constructor asks the
 * application component to inject that clock, which remainingMillis needs. isActive and
 * startCountDown both derive from remainingMillis, so expiresAt must be set before startCountDown
 * is called.
 */
package com.lorvidex.confirmed.data.models;

import android.os.CountDownTimer;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.Callback;

import java.util.Date;

/**
 * Timed session with an expiry date and a claim status.
 */
public class EventSession {

    private int duration;
    private int limit;
    private Date expiresAt;
    private ClaimStatus status;

    AppModel serverClock;

    public EventSession() {
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setStatus(ClaimStatus status) {
        this.status = status;
    }

    public int getDuration() {
        return duration;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public boolean isActive() {
        return (expiresAt != null) && (remainingMillis() > 0);
    }

    public ClaimStatus getStatus() {
        // Null is replaced by UNDEFINED and stored, so callers never see a null status.
        if (status == null) {
            status = ClaimStatus.UNDEFINED;
        }

        return status;
    }

    public CountDownTimer startCountDown(final Callback<Long> tickCallback, final Callback<Void> finishCallback) {
        final long leftMillis = remainingMillis();

        // initialize callback
        if (tickCallback != null) {
            // Reports the starting value at once, before the first one-second tick; an expiry 90 s
            // ahead gives about 90000 here.
            tickCallback.onResult(leftMillis);
        }

        // start countdown
        return new CountDownTimer(leftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickCallback != null) {
                    tickCallback.onResult(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishCallback != null) {
                    finishCallback.onResult(null);
                }
            }
        }.start();
    }

    //
    // INTERNALS
    //

    private Long remainingMillis() {
        long curTime = serverClock.getServerCalendar().getTimeInMillis();
        long distance = expiresAt.getTime() - curTime;
        // Clamps past expiry to 0: an expiry 3000 ms before server time gives 0, not -3000, which
        // makes isActive false.
        if (distance < 0) {
            distance = 0;
        }
        return distance;
    }
}
