/*
 * Loader bound to one presenter. Each load reads the presenter's eventId, casts args to Integer,
 * passes both to DataManager.selectLocation and adapts the result with toObservable.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;

final class EventZoneFourthRequestHandler implements ManagedRequest.Loader {

    private final EventZonePresenter presenter;

    private EventZoneFourthRequestHandler(EventZonePresenter presenter) {
        this.presenter = presenter;
    }

    public static ManagedRequest.Loader create(EventZonePresenter presenter) {
        return new EventZoneFourthRequestHandler(presenter);
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, Object args) {
        // eventId is read when load runs, not when the handler is created, so a later change on
        // the presenter is picked up.
        return dataManager.selectLocation(presenter.eventId, (Integer) args).toObservable();
    }
}
