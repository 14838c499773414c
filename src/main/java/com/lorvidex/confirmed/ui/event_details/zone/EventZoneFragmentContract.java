/*
 * Declares the callbacks the zone screen's view offers. They show a location's name, its pickup
 * zone, the zone list, the store address and the store hours, on top of ErrorView's methods.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.views.ErrorView;

import java.util.List;

interface EventZoneFragmentContract {
    /**
     * View callbacks for the zone screen, alongside the ErrorView methods.
     */
    interface ZoneView extends ErrorView {
        void showName(String locationName);

        void showPickupZone(GeofenceLocationModel location);

        void showZones(List<GeofenceLocationModel> zones);

        void showStoreAddress(String address);

        void showStoreHours(String hours);
        void onIdle();
    }
}
