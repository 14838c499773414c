/*
 * Singleton loader for the pickup-location screen. It treats its params as an EventLocationKey and
 * asks DataManager to observe that event's details for the given location.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;

import io.reactivex.Observable;

final class PickupLocationRequest implements ManagedRequest.Loader {
    /**
     * Holds no state, so one shared instance serves every ManagedRequest that is given it.
     */
    private static final PickupLocationRequest instance = new PickupLocationRequest();

    private PickupLocationRequest() {
        // Prevent external construction
    }

    public static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public Observable load(DataManager manager, Object params) {
        // params must be an EventLocationKey, otherwise this cast throws ClassCastException.
        EventLocationKey key = (EventLocationKey) params;
        return manager.observeEventDetails(key.getEventId(), key.getLocationId(), true);
    }
}
