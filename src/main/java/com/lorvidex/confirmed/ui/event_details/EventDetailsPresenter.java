package com.lorvidex.confirmed.ui.event_details;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.EventBus;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

/**
 * Base of the presenters of the event flow. It keeps the current EventModel and hands each new
 * one to {@link #onEventUpdated}. Given a loader, it loads the event for {@link #createKey()}
 * itself; given a LocationTracker, it keeps a {@link EventLocationView} view informed of
 * the location state. Subclasses hook in through onCreate, onStart and onStop, which follow
 * restoreState, onResume and onPause.
 *
 * @param <V> the view type
 */
public abstract class EventDetailsPresenter<V extends ErrorView> extends FragmentPresenter<V> {

    /** Request code of the location permission asked for by {@link #updateLocation(boolean)}. */
    static final int REQUEST_LOCATION_PERMISSION = 101;
    /** Request code of the app settings screen opened from the location banner. */
    static final int REQUEST_APP_SETTINGS = 102;

    protected final LocationTracker locationTracker;
    private final ManagedRequest<EventLocationKey, EventModel> eventLoader;

    /** The latest event shown, or null before the first one arrives. */
    protected EventModel eventModel;

    private final LocationTracker.LocationListener locationListener = this::onLocationUpdated;

    /**
     * Also set by the full constructor: the presenter then receives the bus events its
     * {@code @Subscribe} methods take while it lives. Presenters made with the short constructor
     * register themselves.
     */
    private final boolean busSubscriber;

    public EventDetailsPresenter(Fragment fragment) {
        super(fragment);
        this.locationTracker = null;
        this.eventLoader = null;
        this.busSubscriber = false;
    }

    /**
     * A null loader leaves loading to the subclass; a null tracker leaves out the location state.
     */
    public EventDetailsPresenter(Fragment fragment, DataManager dataManager, LocationTracker locationTracker,
                                 ManagedRequest.Loader<EventLocationKey, EventModel> loader,
                                 ManagedRequest.Preloader<EventLocationKey> preloader) {
        super(fragment);
        this.locationTracker = locationTracker;
        this.eventLoader = loader == null ? null
                : new ManagedRequest<>(dataManager, new EventResultListener(), loader, preloader);
        this.busSubscriber = true;
    }

    // ---------------------------------------------------------------------------------------------
    // Hooks for subclasses
    // ---------------------------------------------------------------------------------------------

    /** Input of the base event loader. */
    protected Object createKey() {
        return null;
    }

    /** Whether an event preloaded from the cache may be shown before the load finishes. */
    protected boolean usesCachedModel() {
        return true;
    }

    protected boolean isValidModel(EventModel model) {
        return model != null;
    }

    /**
     * Takes a new event. Returns true when it was not taken because the view is gone; a subclass
     * then skips its own handling.
     */
    protected boolean onEventUpdated(EventModel model) {
        if (getView() == null) {
            return true;
        }
        update(model);
        return false;
    }

    /** Stores the event and, for a view that shows events, shows it. */
    protected void update(EventModel model) {
        eventModel = model;
        V view = getView();
        if (view instanceof EventLocationView) {
            ((EventLocationView) view).setEvent(model);
        }
    }

    protected void registerLoaders() {
        if (eventLoader != null) {
            addLoader(R.id.event_details_dataloader, eventLoader);
        }
    }

    protected final void registerLoader(int id, ManagedRequest<?, ?> loader) {
        addLoader(id, loader);
    }

    /** Loads the event again for the current key. */
    protected void reloadData() {
        if (eventLoader != null) {
            eventLoader.setInput((EventLocationKey) createKey(), false);
        }
    }

    public void reload() {
        reloadData();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_APP_SETTINGS) {
            onLocationUpdated();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Location
    // ---------------------------------------------------------------------------------------------

    /**
     * Shows the location state and restarts the location updates. A user's tap also asks for the
     * location permission when it is missing.
     */
    public void updateLocation(boolean userInitiated) {
        if (locationTracker == null) {
            return;
        }
        if (userInitiated && !locationTracker.hasLocationPermission()) {
            getFragment().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
        locationTracker.startLocationUpdates();
        onLocationUpdated();
    }

    /** Passes the tracker's state to a view that shows it. */
    protected void onLocationUpdated() {
        V view = getView();
        if (locationTracker != null && view instanceof EventLocationView) {
            EventLocationView locationView = (EventLocationView) view;
            boolean granted = locationTracker.hasLocationPermission();
            boolean enabled = locationTracker.isLocationEnabled();
            locationView.setLocationState(granted, enabled);
            locationView.setDetectingLocation(granted && enabled && !locationTracker.hasLocation());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    @Override
    protected final void initLoaders() {
        registerLoaders();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (busSubscriber && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (busSubscriber) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationTracker != null) {
            locationTracker.addListener(locationListener);
            onLocationUpdated();
        }
        if (eventLoader != null) {
            eventLoader.setInput((EventLocationKey) createKey(), usesCachedModel());
        }
        onStart();
    }

    @Override
    public void onPause() {
        onStop();
        if (locationTracker != null) {
            locationTracker.removeListener(locationListener);
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    private class EventResultListener implements LoaderResultListener<EventModel, Result<EventModel>> {
        @Override
        public void onPreload(int loaderId, EventModel model) {
            if (usesCachedModel() && isValidModel(model)) {
                onEventUpdated(model);
            }
        }

        @Override
        public void onFinished(int loaderId, Result<EventModel> result) {
            EventModel model = result.getValue();
            if (model != null) {
                onEventUpdated(model);
            } else if (result.getError() != null && getView() != null) {
                getView().onError(result.getError());
            }
        }
    }
}
