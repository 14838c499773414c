/*
 * A shared instance that turns a LeaveRequest into DataManager.leaveEvent for its event and
 * location ids, converted to an Observable. It is used by the presenter's leave loader.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class LeaveLoaderFactory implements ManagedRequest.Loader<EventDetailsPresenter3.LeaveRequest, Void> {
    private static final LeaveLoaderFactory instance = new LeaveLoaderFactory();

    private LeaveLoaderFactory() {
    }

    static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, EventDetailsPresenter3.LeaveRequest details) {
        return dataManager.leaveEvent(details.eventId, details.locationId).toObservable();
    }
}
