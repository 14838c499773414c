/*
 * Static shortcuts that return the ExecutorSchedulers' I/O, computation, single and main
 * schedulers unchanged, so code using either class runs on the same schedulers.
 */
package com.lorvidex.confirmed.data.schedulers;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.Scheduler;

/**
 * The app's schedulers, as the services name them; they are the ExecutorSchedulers' ones.
 */
public final class AppSchedulers {

    /**
     * The class has only static members, so no instance is made.
     */
    private AppSchedulers() {
    }

    public static Scheduler getIoScheduler() {
        return ExecutorSchedulers.getIoScheduler();
    }

    public static Scheduler getComputationScheduler() {
        return ExecutorSchedulers.getComputationScheduler();
    }

    public static Scheduler getSingleScheduler() {
        return ExecutorSchedulers.getSingleScheduler();
    }

    public static Scheduler getMainScheduler() {
        return ExecutorSchedulers.getMainScheduler();
    }
}
