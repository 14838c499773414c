/*
 * Shows an event's pickup zone on a map and lets the user move to another location of the same
 * event. Four managed requests do the work: zoneLoader loads the current location,
 * selectedEventLoader loads a candidate location, updateJoinEventLoader re-sends the join with a
 * size, and saveLocationLoader stores the choice for users who have not joined. A change runs
 * through selectLocation, an optional confirmation dialog (301), the candidate load, an optional
 * size-change dialog (302) and size selector (303), then applyLocation. pendingSelectedLocation,
 * pendingNewLocation, selectedSizeId and pendingJoinEventArgs carry that flow between callbacks
 * and are written to and read back from the state bundle.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;
import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorResult;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventZonePresenter extends EventDetailsPresenter<EventZoneScreenContract.ScreenPresenter> {
    /**
     * Loads event details for the (eventId, locationId) pair; ZoneCallback passes a success to
     * onModelLoaded and a failure to the view.
     */
    private final ManagedRequest<EventLocationKey, EventModel> zoneLoader;

    LocalStrings localStrings;

    /**
     * The location entry of the loaded event that matches locationId; it is null until a model
     * loads, or when the event has no entry with that id.
     */
    private SizeModel location;
    final int eventId;
    private int locationId;
    /**
     * Set by applyLocation just before locationId is overwritten, so SaveLocationCallback can
     * return to it if the save fails.
     */
    private int previousLocationId;
    private final ManagedRequest<UpdateJoinEventArgs, Void> updateJoinEventLoader;
    private final ManagedRequest<EventLocationKey, EventModel> selectedEventLoader;
    private final ManagedRequest<Integer, Void> saveLocationLoader;

    /**
     * Id of the candidate location whose details are loading. It is kept in the saved state so
     * onStart can start that load again.
     */
    private Integer pendingSelectedLocation;
    /**
     * True from the moment selectLocation accepts a new id until the change ends in any way; while
     * it is true, further selections are ignored.
     */
    private boolean pendingNewLocation;
    /**
     * Size id taken from the joined event in onModelLoaded, or null when the user has not joined;
     * it decides whether a location change needs a rejoin.
     */
    private Integer selectedSizeId;
    /**
     * Arguments for the join request that moves a joined user to the candidate location. When it
     * is non-null as the candidate load finishes, a rejoin has just succeeded.
     */
    private UpdateJoinEventArgs pendingJoinEventArgs;

    private final EventModel.EventModelListener locationListener = new EventStateListener();

    /**
     * Both ids come from the fragment arguments, and Bundle.getInt gives 0 for a missing key. The
     * join and save loaders turn the single-result data calls into observables with toObservable.
     */
    public EventZonePresenter(final EventZoneFragment fragment, final DataManager dataManager, final LocationTracker locationTracker) {
        super(fragment, dataManager, locationTracker, null, null);
        this.eventId = fragment.getArguments().getInt("EventZone.eventId");
        this.locationId = fragment.getArguments().getInt("EventZone.locationId");
        this.zoneLoader = new ManagedRequest<EventLocationKey, EventModel>(dataManager, new ZoneCallback(),
                (manager, key) -> manager.observeEventDetails(key.getEventId(), key.getLocationId(), true));
        this.selectedEventLoader = new ManagedRequest<EventLocationKey, EventModel>(dataManager, new SelectedEventCallback(),
                (manager, key) -> manager.observeEventDetails(key.getEventId(), key.getLocationId(), true));
        this.updateJoinEventLoader = new DataLoader<UpdateJoinEventArgs>(dataManager, new UpdateJoinEventCallback(),
                (manager, args) -> manager.joinEvent(args.eventId, args.userId, args.locationId, args.sizeId).toObservable()) {
            @Override
            protected boolean shouldRetain() {
                return false;
            }
        };
        this.saveLocationLoader = new DataLoader<Integer>(dataManager, new SaveLocationCallback(),
                (manager, selectedLocationId) -> manager.selectLocation(eventId, selectedLocationId).toObservable()) {
            @Override
            protected boolean shouldRetain() {
                return false;
            }
        };
    }

    @Override
    protected boolean isValidModel(final EventModel event) {
        return false;
    }

    @Override
    protected boolean usesCachedModel() {
        return false;
    }

    /**
     * Each loader is registered under its own resource id, after the loaders of the base class.
     */
    @Override
    protected void registerLoaders() {
        super.registerLoaders();
        registerLoader(R.id.event_zone_dataloader, zoneLoader);
        registerLoader(R.id.event_zone_selected_event_dataloader, selectedEventLoader);
        registerLoader(R.id.event_zone_update_join_event_dataloader, updateJoinEventLoader);
        registerLoader(R.id.event_zone_save_selected_location_dataloader, saveLocationLoader);
    }

    /**
     * The two Integer fields are read only when their key exists, so a missing key leaves them
     * null instead of 0. A missing boolean reads as false and missing join arguments read as null.
     */
    @Override
    public void restoreState(final Bundle state) {
        super.restoreState(state);
        if (state != null) {
            if (state.containsKey("EventZonePresenter.pendingSelectedLocation")) {
                this.pendingSelectedLocation = state.getInt("EventZonePresenter.pendingSelectedLocation");
            }
            if (state.containsKey("EventZonePresenter.selectedSizeId")) {
                this.selectedSizeId = state.getInt("EventZonePresenter.selectedSizeId");
            }
            this.pendingNewLocation = state.getBoolean("EventZonePresenter.pendingNewLocation");
            this.pendingJoinEventArgs = state.getParcelable("EventZonePresenter.pendingUpdateJoinEventArgs");
        }
    }

    /**
     * Null Integers are left out of the bundle rather than stored, which matches the containsKey
     * checks in restoreState.
     */
    @Override
    public void saveState(final Bundle state) {
        super.saveState(state);
        if (this.pendingSelectedLocation != null) {
            state.putInt("EventZonePresenter.pendingSelectedLocation", this.pendingSelectedLocation);
        }
        if (this.selectedSizeId != null) {
            state.putInt("EventZonePresenter.selectedSizeId", this.selectedSizeId);
        }
        state.putBoolean("EventZonePresenter.pendingNewLocation", this.pendingNewLocation);
        state.putParcelable("EventZonePresenter.pendingUpdateJoinEventArgs", this.pendingJoinEventArgs);
    }

    /**
     * The current zone is always loaded. A candidate load that was under way when state was saved
     * starts again from the restored id.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.zoneLoader.loadWith(new EventLocationKey(this.eventId, this.locationId));
        if (this.pendingSelectedLocation != null) {
            this.selectedEventLoader.loadWith(new EventLocationKey(this.eventId, this.pendingSelectedLocation));
        }
    }

    /**
     * The listener is detached so zone-state changes stop reaching the view while the screen is
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (eventModel != null) {
            eventModel.removeListener(this.locationListener);
        }
    }

    @Override
    protected void reloadData() {
        this.zoneLoader.loadWithRestart(new EventLocationKey(this.eventId, this.locationId), false);
    }

    /**
     * A selection is ignored when it equals the current id or when a change is already under way.
     * Example: locationId is 5 and the user picks 7 with nothing pending. The flag is set. A
     * joined user then sees dialog 301, where both buttons carry 7 in their extras. Anyone else
     * goes straight to the candidate load.
     */
    public void selectLocation(final int newLocationId) {
        if (this.locationId != newLocationId && !this.pendingNewLocation) {
            this.pendingNewLocation = true;
            // Joined users have to confirm the zone change first
            if (eventModel != null && eventModel.hasJoinedEvent()) {
                final Bundle resultBundle = new Bundle();
                resultBundle.putInt("DialogButton.locationId", newLocationId);
                ActivityNavigator.showMessageDialogWithoutWarning(this.getFragment(), 301,
                        localStrings.getString(R.string.detail_zone_change_title), localStrings.getString(R.string.detail_zone_change_message_old),
                        new DialogButton(1, localStrings.getString(R.string.button_yes), resultBundle), new DialogButton(2, localStrings.getString(R.string.button_no), resultBundle));
            } else {
                this.requestLocationChange(newLocationId);
            }
        }
    }

    /**
     * Records the candidate and restarts its load; SelectedEventCallback decides what happens
     * next.
     */
    private void requestLocationChange(final int pendingSelectedLocation) {
        this.pendingSelectedLocation = pendingSelectedLocation;
        this.selectedEventLoader.loadWithRestart(new EventLocationKey(this.eventId, pendingSelectedLocation), true);
    }

    /**
     * Only the Yes button carries the location id; the 302 handler reads the extras only when
     * button id 1 comes back.
     */
    private void showSizeChangeDialog(final int pendingSelectedLocation) {
        final Bundle resultBundle = new Bundle();
        resultBundle.putInt("DialogButton.locationId", pendingSelectedLocation);
        ActivityNavigator.showMessageDialogWithoutWarning(this.getFragment(), 302,
                localStrings.getString(R.string.detail_size_change_title), localStrings.getString(R.string.detail_size_change_message),
                new DialogButton(1, localStrings.getString(R.string.button_yes), resultBundle), new DialogButton(2, localStrings.getString(R.string.button_no), null));
    }

    /**
     * Request codes 301, 302 and 303 match the dialogs and size selector opened in this class.
     * Every branch that gives up on the change reverts the zone list and clears
     * pendingNewLocation, so the user can select again.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        switch (requestCode) {
            // Yes loads the candidate and logs a confirmed change. No reverts the view and logs a
            // declined change. Any other result code reverts without logging.
            case 301:
                if (resultCode == 11) {
                    final DialogButton button = result.getParcelableExtra("MessageDialog.resButton");
                    if (button.getId() == 1) {
                        final int pendingLocationId = button.getExtras().getInt("DialogButton.locationId");
                        requestLocationChange(pendingLocationId);
                        this.trackLocationChange(true, pendingLocationId);
                    } else {
                        final int pendingLocationId = button.getExtras().getInt("DialogButton.locationId");
                        this.refreshLocationView();
                        this.pendingNewLocation = false;
                        this.trackLocationChange(false, pendingLocationId);
                    }
                } else {
                    this.refreshLocationView();
                    this.pendingNewLocation = false;
                }
                break;
            // Yes opens the size selector as request 303 for the location stored in the button.
            // Otherwise the prepared join arguments are dropped.
            case 302:
                if (resultCode == 11) {
                    final DialogButton button = result.getParcelableExtra("MessageDialog.resButton");
                    if (button.getId() == 1) {
                        final int pendingLocationId = button.getExtras().getInt("DialogButton.locationId");
                        ActivityNavigator.openSizeSelector(this.getFragment(), 303, this.eventId, pendingLocationId);
                    } else {
                        this.refreshLocationView();
                        this.pendingNewLocation = false;
                        this.pendingJoinEventArgs = null;
                    }
                } else {
                    this.refreshLocationView();
                    this.pendingNewLocation = false;
                    this.pendingJoinEventArgs = null;
                }
                break;
            // On result 12, the selector's size id and metric id overwrite sizeId and userId in
            // the pending arguments, and the join request is sent with them.
            case 303:
                if (resultCode == 12) {
                    final SizeSelectorResult options = result.getParcelableExtra("SizeSelector.result");
                    this.pendingJoinEventArgs.sizeId = options.getSizeId();
                    this.pendingJoinEventArgs.userId = options.getMetricId();
                    this.updateJoinEventLoader.loadWith(this.pendingJoinEventArgs);
                } else {
                    this.refreshLocationView();
                    this.pendingNewLocation = false;
                    this.pendingJoinEventArgs = null;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, result);
                break;
        }
    }

    protected boolean shouldShowTitle() {
        return true;
    }

    /**
     * My-location controls are enabled only when the app has location permission and location
     * services are on.
     */
    @Override
    protected void onLocationUpdated() {
        super.onLocationUpdated();
        getView().setMyLocationControlsEnabled(locationTracker.hasLocationPermission() && locationTracker.isLocationEnabled());
    }

    /**
     * The listener is moved from the old model to the new one, so only the shown model reports
     * zone changes. A location id missing from the event is reported and shown as a failure, and
     * the map is left untouched. Otherwise the map is redrawn. Per-location sizes are passed only
     * while signup is upcoming. The camera fits the geofences plus the user's position when one is
     * known; without a fix the zone highlight is switched off. The user's position goes into a
     * copy of the list, so setZones gets only the geofences.
     */
    private void onModelLoaded(final EventModel event) {
        if (eventModel != null) {
            eventModel.removeListener(this.locationListener);
        }
        final EventZoneScreenContract.ScreenPresenter view = getView();
        eventModel = event;
        this.location = event.findLocationById(locationId);
        final JoinedEventDataModel joinedEvent = event.getJoinedEvent();
        // The joined event's size id is kept as the selected size id for the stock check on a later
        // location change.
        this.selectedSizeId = ((joinedEvent != null) ? joinedEvent.getSizeId() : null);
        if (this.location == null) {
            final Exception exception = new Exception("location is null");
            Reporter.reportException(exception);
            view.onFailure(exception);
        } else {
            view.clearMap();
            final List<SizeModel> sizes = (event.isSignupUpcoming()) ? event.getUpcomingLocations() : null;
            view.showZones(location, sizes);
            event.addListener(this.locationListener);
            final List<GeofenceLocationModel> geofences = location.getGeofences();
            view.setZones(geofences, location.getLocation());
            final ArrayList<GeofenceLocationModel> zones = new ArrayList<>(geofences);
            if (locationTracker.hasLocation()) {
                zones.add(locationTracker.getModel());
            } else {
                view.setZoneHighlighted(false);
            }
            view.zoomToZones(zones);
            this.onLocationUpdated();
        }
    }

    /**
     * Redraws the zone list for the current location, which undoes a selection the user made in
     * the view; it does nothing before a model and location have loaded.
     */
    private void refreshLocationView() {
        if (this.location != null && eventModel != null) {
            final EventZoneScreenContract.ScreenPresenter view = this.getView();
            final List<SizeModel> stocks = (eventModel.isSignupUpcoming()) ? eventModel.getUpcomingLocations() : null;
            view.showZones(this.location, stocks);
        }
    }

    /**
     * Commits the id to the field and to the fragment arguments, so later loads and reloadData use
     * it. It also sets activity result 10 with the id for the caller. The save request is sent
     * only when saveLocation is true.
     */
    private void applyLocation(final int locationId, final boolean saveLocation) {
        this.previousLocationId = this.locationId;
        this.locationId = locationId;
        final Fragment self = this.getFragment();
        self.getArguments().putInt("EventZone.locationId", locationId);
        final Intent result = new Intent();
        result.putExtra("EventZone.locationId", locationId);
        self.getActivity().setResult(10, result);
        if (saveLocation) {
            this.saveLocationLoader.loadWithRestart(locationId, true);
        }
    }

    /**
     * Redraws from the model already held, without reloading; it does nothing before a location
     * has loaded.
     */
    @Subscribe
    public void onMessageEvent(final ClaimEvent event) {
        // Only claims for this event's id refresh the stock display.
        if (eventModel != null && event.getEventId() == eventModel.getEventId() && location != null) {
            final EventZoneScreenContract.ScreenPresenter view = getView();
            final List<SizeModel> sizes = (eventModel.isSignupUpcoming()) ? eventModel.getUpcomingLocations() : null;
            view.showZones(location, sizes);
        }
    }

    /**
     * Logs the product name, the zone id and "true" or "false" for the confirmation. The product's
     * third-party map is added afterwards, so any of its keys with the same name replace these.
     * eventModel must be non-null, which holds here because dialog 301 only opens when a model is
     * loaded.
     */
    private void trackLocationChange(final boolean success, final int locationId) {
        final Map<String, String> params = new HashMap<>();
        params.put(AnalyticsConstants.PushKeys.releaseEventNameKey, this.eventModel.getProduct().getName());
        params.put(AnalyticsConstants.PushKeys.selectedZoneKey, String.valueOf(locationId));
        params.put(AnalyticsConstants.PushKeys.confirmationKey, String.valueOf(success));
        final Map<String, String> customMetrics = this.eventModel.getProduct().toThirdPartyMap();
        if (customMetrics != null) {
            params.putAll(customMetrics);
        }
        Reporter.logEventWithInfo(AnalyticsConstants.EventNames.confirmationChangeZoneEvent, EventCategory.Transaction, params, AnalyticsConstants.EventCategories.zoneCategory, null);
    }

    /**
     * Passes the current-zone result to the view on failure and to onModelLoaded on success.
     */
    private class ZoneCallback extends EmptyLoadListener {
        @Override
        public void onFinished(final int id, final Object result) {
            this.onLocationResult(id, (Result) result);
        }

        public void onLocationResult(final int id, final Result<EventModel> result) {
            if (result.isFailure()) {
                EventZonePresenter.this.getView().onFailure(result.getError());
            } else {
                EventZonePresenter.this.onModelLoaded(result.getValue());
            }
        }
    }

    private class SelectedEventCallback extends EmptyLoadListener {
        @Override
        public void onFinished(final int id, final Object result) {
            this.onSelectedEventResult(id, (Result) result);
        }

        /**
         * On failure the current zone stays. If a model is shown, the view is reverted and a
         * warning is shown; if none is loaded yet, the view shows a full failure. Either way the
         * change ends.
         */
        public void onSelectedEventResult(final int id, final Result<EventModel> result) {
            final EventZoneScreenContract.ScreenPresenter view = EventZonePresenter.this.getView();
            if (result.isFailure()) {
                if (EventZonePresenter.this.eventModel != null) {
                    EventZonePresenter.this.refreshLocationView();
                    view.onWarning(result.getError());
                } else {
                    view.onFailure(result.getError());
                }
                EventZonePresenter.this.pendingNewLocation = false;
            } else {
                final EventModel event = result.getValue();
                // Non-null arguments here mean the rejoin already succeeded and requested this
                // load again, so they are cleared and the location is applied below.
                if (EventZonePresenter.this.pendingJoinEventArgs != null) {
                    EventZonePresenter.this.pendingJoinEventArgs = null;
                } else if (event.hasJoinedEvent() && EventZonePresenter.this.selectedSizeId != null) {
                    EventZonePresenter.this.pendingJoinEventArgs = new UpdateJoinEventArgs(EventZonePresenter.this.eventId, EventZonePresenter.this.pendingSelectedLocation, event.getSelectedOption().getId(), EventZonePresenter.this.selectedSizeId);
                    final SizeModel size = event.findLocationById(EventZonePresenter.this.pendingSelectedLocation);
                    // The selected size is not offered at the new location
                    if (((size != null) ? size.findSizeStock(EventZonePresenter.this.selectedSizeId) : null) == null) {
                        // The dialog's Yes button carries the candidate id, so the field is
                        // cleared and the load stopped here. pendingNewLocation stays true until
                        // the dialog answers. The early return skips the shared clean-up at the
                        // end.
                        EventZonePresenter.this.showSizeChangeDialog(EventZonePresenter.this.pendingSelectedLocation);
                        EventZonePresenter.this.pendingSelectedLocation = null;
                        EventZonePresenter.this.selectedEventLoader.cancel();
                        return;
                    }
                }
                // With no rejoin needed, the location is applied and saved only for users who have
                // not joined. Any current-zone load still running is cancelled, so it can't
                // replace the new model. If the size is stocked at the new location, the join
                // request is sent instead, and its success loads the candidate again.
                if (EventZonePresenter.this.pendingJoinEventArgs == null) {
                    EventZonePresenter.this.applyLocation(EventZonePresenter.this.pendingSelectedLocation, !event.hasJoinedEvent());
                    EventZonePresenter.this.zoneLoader.cancel();
                    EventZonePresenter.this.onModelLoaded(event);
                    EventZonePresenter.this.pendingNewLocation = false;
                } else {
                    EventZonePresenter.this.updateJoinEventLoader.loadWith(EventZonePresenter.this.pendingJoinEventArgs);
                }
            }
            // Runs after success and after failure: the candidate is cleared and its request
            // stopped.
            EventZonePresenter.this.pendingSelectedLocation = null;
            EventZonePresenter.this.selectedEventLoader.cancel();
        }
    }

    private class UpdateJoinEventCallback extends EmptyLoadListener {
        @Override
        public void onFinished(final int id, final Object result) {
            this.onUpdateJoinEventResult(id, (Result) result);
        }

        /**
         * On failure the rejoin is dropped, the view reverted and warned, and the change ended. On
         * success the candidate is loaded again, and SelectedEventCallback sees the non-null
         * arguments and applies the location.
         */
        public void onUpdateJoinEventResult(final int id, final Result<Void> result) {
            if (result.isFailure()) {
                EventZonePresenter.this.pendingJoinEventArgs = null;
                EventZonePresenter.this.refreshLocationView();
                EventZonePresenter.this.getView().onWarning(result.getError());
                EventZonePresenter.this.pendingNewLocation = false;
            } else {
                EventZonePresenter.this.requestLocationChange(EventZonePresenter.this.pendingJoinEventArgs.locationId);
            }
            EventZonePresenter.this.updateJoinEventLoader.cancel();
        }
    }

    private class SaveLocationCallback extends EmptyLoadListener {
        @Override
        public void onFinished(final int id, final Object result) {
            this.onSaveLocationResult(id, (Result) result);
        }

        /**
         * Example: the user moves from 5 to 7 and the save fails. applyLocation sets locationId
         * back to 5, so previousLocationId becomes 7. The activity result and arguments go back to
         * 5, and zone 5 is reloaded.
         */
        public void onSaveLocationResult(final int id, final Result<Void> result) {
            super.onFinished(id, result);
            if (result.isFailure()) {
                // Roll back to the previous location
                EventZonePresenter.this.applyLocation(EventZonePresenter.this.previousLocationId, false);
                EventZonePresenter.this.zoneLoader.loadWithRestart(new EventLocationKey(EventZonePresenter.this.eventId, EventZonePresenter.this.locationId), true);
                EventZonePresenter.this.getView().onWarning(result.getError());
            }
            EventZonePresenter.this.saveLocationLoader.cancel();
        }
    }

    /**
     * Highlights the zone according to valid; the event and location arguments are not used.
     */
    private class EventStateListener implements EventModel.EventModelListener {
        @Override
        public void onZoneChanged(final EventModel event, final boolean valid, final SizeModel location) {
            EventZonePresenter.this.getView().setZoneHighlighted(valid);
        }
    }

    /**
     * Holds the four ints of a join request. It is Parcelable so it can be stored in the saved
     * state bundle.
     */
    static class UpdateJoinEventArgs implements Parcelable {
        int eventId;
        int locationId;
        int userId;
        int sizeId;

        public UpdateJoinEventArgs(final int eventId, final int locationId, final int userId, final int sizeId) {
            super();
            this.eventId = eventId;
            this.locationId = locationId;
            this.userId = userId;
            this.sizeId = sizeId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the order eventId, locationId, userId, sizeId, and the Parcel
         * constructor must read them in that same order.
         */
        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.eventId);
            dest.writeInt(this.locationId);
            dest.writeInt(this.userId);
            dest.writeInt(this.sizeId);
        }

        protected UpdateJoinEventArgs(final Parcel in) {
            super();
            this.eventId = in.readInt();
            this.locationId = in.readInt();
            this.userId = in.readInt();
            this.sizeId = in.readInt();
        }

        /**
         * Parcelable needs CREATOR so restoreState can read the arguments back with getParcelable.
         */
        public static final Parcelable.Creator<UpdateJoinEventArgs> CREATOR = new Creator<UpdateJoinEventArgs>() {
            @Override
            public UpdateJoinEventArgs createFromParcel(Parcel source) {
                return new UpdateJoinEventArgs(source);
            }

            @Override
            public UpdateJoinEventArgs[] newArray(int size) {
                return new UpdateJoinEventArgs[size];
            }
        };
    }
}
