/*
 * Shows the sign-up confirmation for one event and location. restoreState reads the event and
 * location ids from the fragment arguments, and onViewCreated starts the loader with them. The
 * inner callback turns the loaded event into zone and detail messages and a non-interactive map of
 * the location's geofences. The ids are shared by the restore step, the load key and the
 * callback's location lookup, so restoreState must run before onViewCreated.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.os.Bundle;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.List;

class SignupCompletePresenter extends FragmentPresenter<SignupCompleteContract.View> {

    /**
     * Reports through SignupCompleteDataCallback rather than through the presenter itself.
     */
    private final ManagedRequest<EventLocationKey, EventModel> loader;
    private final LocalStrings resources;
    private final LocationTracker location;
    /**
     * Both stay 0 until restoreState sets them. locationId is also used to pick the matching entry
     * out of the loaded event.
     */
    private int eventId;
    private int locationId;

    SignupCompletePresenter(SignupCompleteFragment fragment, DataManager dataManager, LocalStrings resources, LocationTracker location) {
        super(fragment);
        this.resources = resources;
        this.location = location;
        loader = new ManagedRequest<>(dataManager, new SignupCompleteDataCallback(), SignupCompleteRequest.getInstance());
    }

    @Override
    protected void initLoaders() {
        addLoader(R.id.signup_complete_dataloader, loader);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // The passed bundle is replaced with the fragment arguments after the base restore, so the
        // ids always come from the arguments and never from saved state.
        bundle = getFragment().getArguments();
        eventId = bundle.getInt("SignupComplete.eventId");
        locationId = bundle.getInt("SignupComplete.locationId");
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // A new key is built from the stored ids each time the view is created.
        loader.loadWithRestart(new EventLocationKey(eventId, locationId), false);
    }

    /**
     * Only onFinished is overridden; every other listener callback keeps EmptyLoadListener's
     * behaviour.
     */
    private class SignupCompleteDataCallback extends EmptyLoadListener {
        @Override
        public void onFinished(int loaderId, Object data) {
            handleResult(loaderId, (Result<EventModel>) data);
        }

        public void handleResult(int loaderId, Result<EventModel> result) {
            // Unlike BaseSummaryPresenter, every failure goes to onFailure, even one that carries
            // a value.
            if (result.isFailure()) {
                getView().onFailure(result.getError());
            } else {
                EventModel event = result.getValue();
                // The entry matching locationId supplies the geofences and the map location. When
                // no entry matches, the messages are still shown but no zones are set.
                SizeModel size = event.findLocationById(locationId);
                SignupCompleteContract.View view = getView();

                boolean inZone = event.isInZone();
                String name = event.getProduct().getName();

                // Progress is hidden before the messages are set. The zone text, detail text and
                // highlighting all follow event.isInZone.
                view.hideProgress();
                if (inZone) {
                    view.showZoneMessage(resources.getString(R.string.event_sign_up_complete_detail_in_the_zone), true);
                    view.showDetailMessage(resources.getString(R.string.event_sign_up_complete_detail_in_the_zone_message_old, name));
                } else {
                    view.showZoneMessage(resources.getString(R.string.event_sign_up_complete_detail_not_in_the_zone), false);
                    view.showDetailMessage(resources.getString(R.string.event_sign_up_complete_detail_not_in_the_zone_message, name));
                }
                view.setZoneHighlighted(inZone);
                // Gestures and my-location controls are switched off, so the map acts as a fixed
                // preview.
                view.setGesturesEnabled(false);
                view.setMyLocationControlsEnabled(false);
                if (size != null) {
                    List<GeofenceLocationModel> geofences = size.getGeofences();
                    view.setZones(geofences, size.getLocation());
                    // The geofence list is copied before the user's position is added, so the list
                    // given to setZones is left unchanged. For example, three geofences and a
                    // known position give four zones to zoomToZones.
                    ArrayList<GeofenceLocationModel> zones = new ArrayList<>(geofences);
                    if (location.hasLocation()) {
                        zones.add(location.getModel());
                    }
                    view.zoomToZones(zones);
                }
            }
        }
    }
}
