/*
 * Presenter for the pickup-location screen that adds nothing to BaseSummaryPresenter. It loads the
 * event and shows the store, hours and zones on a plain ZoneView.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.LocalStrings;

class PickupLocationPresenter extends BaseSummaryPresenter<EventZoneFragmentContract.ZoneView> {
    PickupLocationPresenter(PickupLocationFragment fragment, AppModel appModel, DataManager dataManager, LocalStrings resources, LocationTracker location) {
        super(fragment, appModel, dataManager, resources, location);
    }
}
