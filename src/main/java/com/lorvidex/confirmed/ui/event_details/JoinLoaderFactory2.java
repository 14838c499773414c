package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class JoinLoaderFactory2 implements ManagedRequest.Loader<EventDetailsPresenter3.JoinRequest, Void> {
    private static final JoinLoaderFactory2 instance = new JoinLoaderFactory2();

    private JoinLoaderFactory2() {
    }

    static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, EventDetailsPresenter3.JoinRequest details) {
        // sizeTypeId is passed before sizeGroupId, the reverse of the JoinRequest constructor.
        // Keep this order when editing either side. joinEvent takes (event, metric, location,
        // size), as EventZonePresenter calls it.
        return dataManager.joinEvent(details.eventId, details.sizeTypeId, details.sizeGroupId, details.sizeId).toObservable();
    }
}
