/*
 * Stateless singleton loader. It unpacks UpdateJoinEventArgs into event, user, location and size
 * ids, calls DataManager.joinEvent with them and converts the result with toObservable.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;

final class EventZoneThirdRequestHandler implements ManagedRequest.Loader {

    private static final EventZoneThirdRequestHandler instance = new EventZoneThirdRequestHandler();

    private EventZoneThirdRequestHandler() {
    }

    public static ManagedRequest.Loader getInstance() {
        return instance;
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, Object args) {
        // An args value of any other type throws ClassCastException.
        EventZonePresenter.UpdateJoinEventArgs joinArgs = (EventZonePresenter.UpdateJoinEventArgs) args;
        return dataManager.joinEvent(joinArgs.eventId, joinArgs.userId, joinArgs.locationId, joinArgs.sizeId).toObservable();
    }
}
