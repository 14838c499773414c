/*
 * One-shot delayed callback: the Timer's background thread waits delayMs, then posts onTrigger to
 * the main looper, so subclasses run it on the main thread.
 */
package com.lorvidex.confirmed.data;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public abstract class MainThreadTimer extends Timer {

    private final long delayMs;
    private Handler handler = new Handler(Looper.getMainLooper());
    private final PostTask task;

    protected abstract void onTrigger();

    public MainThreadTimer(long delayMs) {
        this.delayMs = delayMs;
        this.task = new PostTask();
    }

    public void start() {
        // The single PostTask can be scheduled only once, so a second start throws
        // IllegalStateException.
        schedule(task, delayMs);
    }

    private class PostTask extends TimerTask {

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onTrigger();
                }
            });
        }
    }
}
