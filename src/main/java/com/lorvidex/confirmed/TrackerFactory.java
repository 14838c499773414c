/*
 * Dagger factory that hands out one shared factory instance yet builds a new
 * ApplicationStateTracker on every get(), reaching the tracker's package-private constructor from
 * this package.
 */
package com.lorvidex.confirmed;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory {

    private static final TrackerFactory INSTANCE = new TrackerFactory();

    @Override
    public Object get() {
        return newTracker();
    }

    public ApplicationStateTracker newTracker() {
        return new ApplicationStateTracker();
    }

    public static Factory<ApplicationStateTracker> create() {
        return INSTANCE;
    }
}
