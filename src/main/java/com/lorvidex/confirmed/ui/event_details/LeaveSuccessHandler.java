/*
 * A shared preloader that asks DataManager to refresh the details of the event and location named
 * by an EventLocationKey. The presenter passes it to its base class constructor.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class LeaveSuccessHandler implements ManagedRequest.Preloader<EventLocationKey> {
    private static final LeaveSuccessHandler instance = new LeaveSuccessHandler();

    private LeaveSuccessHandler() {
    }

    static ManagedRequest.Preloader getInstance() {
        return instance;
    }

    @Override
    public void preload(DataManager dataManager, EventLocationKey details) {
        dataManager.refreshEventDetails(details.getEventId(), details.getLocationId());
    }
}
