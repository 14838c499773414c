/*
 * Dagger factory building a LocationTracker from the injected Context; get caches nothing, so each
 * call constructs a new tracker that registers its own provider-change receiver.
 */
package com.lorvidex.confirmed.data.location;

import android.content.Context;

public final class LocationTrackerFactory implements dagger.internal.Factory<LocationTracker> {
    private final javax.inject.Provider<Context> contextProvider;

    public LocationTrackerFactory(javax.inject.Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationTracker get() {
        return new LocationTracker(contextProvider.get());
    }

    public static dagger.internal.Factory<LocationTracker> create(
            javax.inject.Provider<Context> contextProvider) {
        return new LocationTrackerFactory(contextProvider);
    }
}
