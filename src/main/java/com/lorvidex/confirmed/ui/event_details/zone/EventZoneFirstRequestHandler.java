/*
 * Stateless loader shared through one static instance. load treats args as an EventLocationKey and
 * asks the DataManager to observe that event and location's details, passing true as the third
 * argument.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;

final class EventZoneFirstRequestHandler implements ManagedRequest.Loader {

    private static final EventZoneFirstRequestHandler instance = new EventZoneFirstRequestHandler();

    private EventZoneFirstRequestHandler() {
    }

    public static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, Object args) {
        // An args value of any other type throws ClassCastException.
        return dataManager.observeEventDetails(((EventLocationKey) args).getEventId(), ((EventLocationKey) args).getLocationId(), true);
    }
}
