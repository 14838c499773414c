/*
 * Stateless loader, shared through one instance, that the presenter's ManagedRequest calls to
 * fetch event details. It reads the event and location ids from the key and observes that event's
 * details, passing false. A key that is not an EventLocationKey makes the cast throw.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;

final class CountdownFetchFunction implements ManagedRequest.Loader {
    private static final CountdownFetchFunction INSTANCE = new CountdownFetchFunction();

    private CountdownFetchFunction() {
    }

    public static ManagedRequest.Loader getInstance() {
        return INSTANCE;
    }

    @Override
    public io.reactivex.Observable load(DataManager manager, Object key) {
        return manager.observeEventDetails(((EventLocationKey)key).getEventId(), ((EventLocationKey)key).getLocationId(), false);
    }
}
