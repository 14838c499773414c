/*
 * Loads one event's details for a pickup-zone screen and fills a ZoneView with the claimed store's
 * address, name, hours and geofence. The constructor reads the event and location ids from the
 * fragment arguments and builds a ManagedRequest that reports back to this presenter. reload
 * starts a load keyed by those ids. Results arrive through onPreload and onFinished and are passed
 * to showSummary. showSummary records the event for getEvent, then either reports a missing claim
 * or store as a failure or calls showStoreInfo, which subclasses extend with their own view
 * output.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.data.models.StoreModel;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.event_details.EventArgs;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the view type, so subclasses can bind it to a narrower contract and call its extra methods
 * from their showStoreInfo overrides.
 */
abstract class BaseSummaryPresenter<T extends EventZoneFragmentContract.ZoneView> extends FragmentPresenter<T> implements si.garratia.inuit.android.dataloader.LoaderResultListener {

    /**
     * Keyed by EventLocationKey and registered in initLoaders. In the shown code it is started
     * only by reload, using the ids from eventArgs.
     */
    private final ManagedRequest<EventLocationKey, EventModel> dataLoader;
    private final EventArgs eventArgs;
    /**
     * Null until the first result arrives, so getEvent can return null before then.
     */
    private EventModel event;

    /**
     * Holds the AppModel, which this class uses only for the date and time formatters in
     * showStoreInfo.
     */
    final AppModel dateFormats;
    /**
     * Package-visible so that subclasses can format their own extra messages with it.
     */
    final LocalStrings resources;
    /**
     * Supplies the user's position, which is added to the zone list only when hasLocation is true.
     */
    final LocationTracker location;

    BaseSummaryPresenter(Fragment fragment, AppModel appModel, DataManager dataManager,
                     LocalStrings resources, LocationTracker location) {
        super(fragment);
        dateFormats = appModel;
        this.resources = resources;
        this.location = location;
        // The fragment's arguments must carry EventArgs under this key, because reload reads its
        // event id and location id.
        eventArgs = getFragment().getArguments().getParcelable("PickupLocation.args");
        // The presenter itself is passed as the listener, so loader results come back through
        // onPreload and onFinished.
        dataLoader = new ManagedRequest<>(dataManager, this, PickupLocationRequest.getInstance());
    }

    @Override
    protected void initLoaders() {
        // Registers dataLoader with the base presenter under the pickup_location_dataloader id.
        addLoader(R.id.pickup_location_dataloader, dataLoader);
    }

    @Override
    public void onPreload(int loaderId, Object data) {
        // The preload payload is cast straight to EventModel and skips the Result failure handling
        // that onFinished goes through.
        onEventLoaded(loaderId, (EventModel) data);
    }

    @Override
    public void onFinished(int loaderId, Object data) {
        // Here the payload is a Result wrapper, not a bare EventModel as in onPreload.
        onEventResult(loaderId, (Result<EventModel>) data);
    }

    /**
     * Preloaded events go straight to showSummary, with no failure check.
     */
    public void onEventLoaded(int loaderId, EventModel result) {
        showSummary(result);
    }

    public void onEventResult(int loaderId, Result<EventModel> result) {
        // A failure that still carries an event is shown like a success, and only a failure with
        // no value reaches onFailure. The field is assigned before the null check, so a failure
        // without a value clears any earlier event.
        if (result.isFailure()) {
            event = result.getValue();
            if (event == null) {
                getView().onFailure(result.getError());
            } else {
                showSummary(event);
            }
        } else {
            // On success the value goes to showSummary, which also stores it in the event field.
            showSummary(result.getValue());
        }
    }

    /**
     * Read by ConfirmedSummaryPresenter.closeScreen. It holds the event most recently handed to
     * showSummary or received as a failure value.
     */
    protected EventModel getEvent() {
        return event;
    }

    /**
     * Stores the event before validating it, so getEvent returns it even when the claim or store
     * check fails. A missing claim or store is sent both to Reporter and to the view's onFailure.
     * showStoreInfo runs only when both are present.
     */
    private void showSummary(EventModel event) {
        this.event = event;

        ClaimModel claim = event.getJoinedEvent().getClaim();
        if (claim == null) {
            Exception exception = new Exception("Claim is null on ConfirmedSummary screen");

            Reporter.reportException(exception);

            getView().onFailure(exception);
        } else {
            StoreModel store = claim.getStore();
            if (store == null) {
                Exception exception = new Exception("Store is null on ConfirmedSummary screen");

                Reporter.reportException(exception);

                getView().onFailure(exception);
            } else {
                showStoreInfo(event, store, claim);
            }
        }
    }

    /**
     * Calls onIdle first, then pushes address, name, hours and zones to the view. Overrides must
     * call super to keep this output, as ConfirmedSummaryPresenter does.
     */
    protected void showStoreInfo(EventModel event, StoreModel store, ClaimModel claim) {
        T view = getView();
        view.onIdle();

        // With no address, only the city is shown. Otherwise both go through the store_info format
        // string, city first and address second.
        if (TextUtils.isEmpty(store.getAddress())) {
            view.showStoreAddress(store.getCity());
        } else {
            view.showStoreAddress(resources.getString(R.string.event_confirmed_summary_store_info, store.getCity(), store.getAddress()));
        }

        view.showName(store.getName());
        // The hours line combines the event's display date, formatted with the
        // format_date_day_short_written pattern, with the claim's open and close times. Each time
        // is passed to getTimeFormatter to pick the formatter used for it.
        view.showStoreHours(resources.getString(
                R.string.event_confirmed_summary_store_date,
                dateFormats.getDateFormatter("format_date_day_short_written").format(event.getDisplayDate()),
                dateFormats.getTimeFormatter(claim.getOpenDate()).format(claim.getOpenDate()),
                dateFormats.getTimeFormatter(claim.getCloseDate()).format(claim.getCloseDate())
        ));

        // Zone
        GeofenceLocationModel geofenceLocation = store.getGeofence();
        // The same geofence is shown as the pickup zone and also placed first in the zone list
        // below.
        view.showPickupZone(geofenceLocation);

        // Build a list of zones
        List<GeofenceLocationModel> zones = new ArrayList<>();
        // The store zone is always first. The user's position is appended only when the tracker
        // has one, so the list holds one or two entries.
        zones.add(geofenceLocation);
        if (location.hasLocation()) {
            zones.add(location.getModel());
        }

        view.showZones(zones);
    }

    /**
     * Builds a new key from the argument ids on each call. Results come back through onPreload and
     * onFinished.
     */
    public void reload() {
        dataLoader.loadWith(new EventLocationKey(eventArgs.getEventId(), eventArgs.getLocationId()));
    }
}
