/*
 * Runs a Runnable again and again on a Handler at a fixed rate, measured from the start time. Each
 * delay is worked out from that start time, not chained from the previous run, so timing drift
 * does not build up. start resets the schedule, and stop cancels the pending post.
 */
package com.lorvidex.confirmed.utils;

import android.os.Handler;
import android.os.SystemClock;

public class TaskRepeater {
    private static final String TAG = TaskRepeater.class.getSimpleName();

    private Handler _handler;

    private Runnable _runnable;

    private long _repeatDelay;

    private final Runnable _runner;

    private long _startTime;

    private long _runCount;

    /**
     * Creates a repeater and starts it at once; the first run comes after one repeatDelay.
     */
    public static TaskRepeater repeatTask(final long repeatDelay, final Runnable runnable) {
        return new TaskRepeater(repeatDelay, runnable).start();
    }

    public TaskRepeater(final long repeatDelay, final Runnable runnable) {
        super();
        // new Handler() binds to the Looper of the thread that builds this object. The task
        // therefore runs on that thread, and that thread must have a Looper.
        _handler = new Handler();
        _runnable = runnable;
        _repeatDelay = repeatDelay;

        _runner = new Runnable() {
            @Override
            public void run() {
                _runnable.run();

                _runCount++;
                final long now = SystemClock.elapsedRealtime();
                // The next run targets startTime + runCount × delay. With a delay of 1000 started
                // at t=0, a run that ends at 1150 with the count now 2 waits 850 ms. If runs
                // overrun, the delay goes negative and the task is posted to run as soon as
                // possible.
                final long next = _startTime + _runCount * repeatDelay;
                final long delay = next - now;
                start(delay);
            }
        };
    }

    public TaskRepeater start() {
        _startTime = SystemClock.elapsedRealtime();
        _runCount = 1;
        return start(_repeatDelay);
    }

    private TaskRepeater start(final long delay) {
        // Removing the pending run first keeps at most one post queued, so repeated start calls do
        // not stack.
        stop();
        _handler.postDelayed(_runner, delay);
        return this;
    }

    public void stop() {
        _handler.removeCallbacks(_runner);
    }
}
