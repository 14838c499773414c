/*
 * Combines the error, event-location and map interfaces into one type for the zone screen.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.ui.event_details.EventLocationView;
import com.lorvidex.confirmed.views.ErrorView;

import java.util.List;

interface EventZoneScreenContract {
    interface ScreenPresenter extends ErrorView, EventLocationView, EventZoneMapView {
        /**
         * Receives the chosen SizeModel together with the full list.
         */
        void showZones(SizeModel zone, List<SizeModel> zones);
    }
}
