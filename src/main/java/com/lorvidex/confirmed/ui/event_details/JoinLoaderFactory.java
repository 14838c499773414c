/*
 * A shared instance that loads an event for an EventLocationKey by observing its details from
 * DataManager with the flag false. The presenter passes it to its base class as the details
 * loader.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.models.EventModel;

final class JoinLoaderFactory implements ManagedRequest.Loader<EventLocationKey, EventModel> {
    private static final JoinLoaderFactory instance = new JoinLoaderFactory();

    private JoinLoaderFactory() {
    }

    static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, EventLocationKey details) {
        return dataManager.observeEventDetails(details.getEventId(), details.getLocationId(), false);
    }
}
