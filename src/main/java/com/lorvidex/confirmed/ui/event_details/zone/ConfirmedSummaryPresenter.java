package com.lorvidex.confirmed.ui.event_details.zone;

import android.app.Activity;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.StoreModel;
import com.lorvidex.confirmed.LocalStrings;
import com.gpshopper.adidas.R;

class ConfirmedSummaryPresenter extends BaseSummaryPresenter<ConfirmedSummaryContract.View> {
    ConfirmedSummaryPresenter(ConfirmedSummaryFragment fragment, AppModel appModel, DataManager dataManager, LocalStrings resources, LocationTracker location) {
        super(fragment, appModel, dataManager, resources, location);
    }

    @Override
    protected void showStoreInfo(EventModel event, StoreModel store, ClaimModel claim) {
        // Base rendering runs first. This override is reached only when claim and store are both
        // present.
        super.showStoreInfo(event, store, claim);
        getView().showSummaryMessage(resources.getString(R.string.event_confirmed_summary_message, event.getProduct().getName()));
    }

    public void closeScreen() {
        // getEvent() may still be null here and is passed on as is. The current activity then
        // finishes.
        Activity activity = getFragment().getActivity();
        ActivityNavigator.openEventFlow(activity, getEvent());
        activity.finish();
    }
}
