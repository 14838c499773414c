/*
 * Base for event detail pages. It takes the selected event, fills the shared header, wires
 * pull-to-refresh and the network and location listeners, and shows at most one of two error
 * overlays. When no event is selected, onPageCreated sends the page to the error page. Otherwise
 * it registers an ActionClient whose success listener refreshes content and navigates, and whose
 * failure callback hides the progress dialog. Location access is polled every 3 seconds until both
 * permission and location services are on, and then the page joins LocationTracker's listeners.
 * onPause undoes that registration, the poller and any wake lock this page took.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.pages.event.ui.EventHeader;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.gpshopper.adidas.R;

import java.util.List;

import o.ActionClient;
import o.AppSession;
import o.BasePageView;
import o.CalendarUtils;
import o.ConnectivityChecker;
import o.ErrorPage;
import o.LocalizedStrings;
import o.LocationProvider;
import o.LocationTracker;
import o.NetworkMonitor;
import o.PageHost;
import o.PageState;
import o.RefreshLayout;
import com.lorvidex.confirmed.data.models.EventModel;
import o.ActionCallbacks;

/**
 * updateViewState is the one place that picks an overlay; the location, provider and network
 * callbacks all lead to it.
 */
public abstract class EventDetailsBasePageView extends BasePageView implements LocationProvider.LocationListener, LocationTracker.ConnectionListener, NetworkMonitor
        .NetworkListener {
    @Bind(R.id.swipeRefreshLayout)
    protected RefreshLayout _swipeRefreshLayout;

    @Bind(R.id.location_error)
    protected FrameLayout _locationError;

    @Bind(R.id.network_error)
    protected FrameLayout _networkError;

    @Bind(R.id.header)
    protected EventHeader _header;

    @Bind(R.id.settings_button)
    protected MultiLanguageButton _settingsButton;

    /**
     * Delay in milliseconds for scheduleRefresh: it is 1 until the first successful reload sets it
     * to the platform's medium animation time.
     */
    int retryDelay = 1;

    protected EventsDataVO event;

    /**
     * Created lazily by waitForLocation and nulled by onPause, so a later wait builds a fresh
     * poller.
     */
    private Handler locationHandler;
    private Runnable locationPoller;

    @Override
    public void onPageCreated(PageHost pageHost, PageState state, View page, Bundle bundle) {
        super.onPageCreated(pageHost, state, page, bundle);

        this.event = AppSession.getEventModel().getSelectedEvent();

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("create: ");
        logBuilder.append(this.event);

        // Clearing the history keeps back navigation from returning to a page with no event. The
        // early return skips all listener setup, so a subclass's code after super still runs with
        // event null.
        if (event == null) {
            this.pageState.navigator.history.clear();
            goToPage(ErrorPage.getPageId());
            return;
        }

        if (_header != null && event != null && this.event.getProduct() != null) {
            // Only pages with both a header and a product fill it. The retail date is formatted as
            // a short numeral date and put into the localized pickup template; a missing template
            // passes null text.
            String sDate = AppSession.getAppModel().getDateFormatterById("format_date_short_numeral").format(event
                    .getEvent().retailIntroDate);

            String dateFormat = LocalizedStrings.get("event_header_pickup_date");
            String dateText = dateFormat == null ? null : String.format(dateFormat, sDate);

            _header.setData(event, dateText, event.getNearestLocation().city.country.code);
        }

        ActionClient actionClient = new ActionClient(getContext());
        // Reload results go to EventsReloadedListener on success and to EventsReloadFailedCallback on failure.
        actionClient.addAction("event_action_loadEvents", new EventsReloadedListener(this), new EventsReloadFailedCallback(this));
        // Kept in the page's components together with the network monitor below.
        components.add(actionClient);

        // The monitor reports changes to this page's onNetworkChanged.
        NetworkMonitor monitor = new NetworkMonitor(context, this);
        components.add(monitor);

        if (_swipeRefreshLayout != null) {
            if (pageHost != null) {
                // Set trigger distance to 25% of the screen height
                //
                DisplayMetrics metrics = new DisplayMetrics();
                pageHost.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Example: a display 1920 pixels tall gives a pull distance of 480 pixels; the
                // cast drops any fraction.
                _swipeRefreshLayout.setDistanceToTriggerSync((int) (metrics.heightPixels * 0.25f));
            }

            // A pull calls AppRaterPrefs.onRefresh, which turns the spinner on and reloads the
            // events.
            _swipeRefreshLayout.setOnRefreshListener(new AppRaterPrefs(this));
        }

        if (_locationError != null) {
            _locationError.setVisibility(View.GONE);
        }

        if (_settingsButton != null) {
            _settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Checking for a matching activity first avoids starting an intent that
                    // nothing handles; with none, the tap does nothing.
                    List<ResolveInfo> activities = EventDetailsBasePageView.this.getContext().getPackageManager().queryIntentActivities(settingsIntent, 0);
                    boolean isIntentSafe = activities.size() > 0;
                    if (isIntentSafe) {
                        EventDetailsBasePageView.this.getContext().startActivity(settingsIntent);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // The base returns 0; each concrete page returns its own layout.
        return 0;
    }

    /**
     * Records that this page took the wake lock, so onPause releases only a lock that this page
     * acquired.
     */
    private boolean wakeLockHeld;

    protected final void acquireWakeLock() {
        wakeLockHeld = true;

        Context context = getContext();
        CalendarUtils.acquireWakeLock(context);

        rootView.setKeepScreenOn(true);
    }

    public final void waitForLocation() {
        // Access needs both the app permission and enabled location services.
        boolean hasLocationAccess = AppSession.getAppModel().hasLocationPermission() && LocationTracker.getInstance().isLocationEnabled();
        if (!hasLocationAccess) {

            // Poll until location services become available.
            if (locationHandler == null) {
                // The Handler binds to the calling thread's looper, so each poll runs on that
                // thread.
                locationHandler = new Handler();
                locationPoller = new Runnable() {
                    public void run() {
                        boolean hasLocationAccess = AppSession.getAppModel().hasLocationPermission() && LocationTracker.getInstance().isLocationEnabled();
                        if (hasLocationAccess) {
                            LocationTracker tracker = LocationTracker.getInstance();
                            // The contains check stops the page from being registered twice when
                            // both the poll and a direct call succeed.
                            if (!tracker.listeners.contains(EventDetailsBasePageView.this)) {
                                tracker.listeners.add(EventDetailsBasePageView.this);
                            }

                            // Once access is found the poller does not post itself again, which
                            // ends the loop.
                            hideErrors();
                        } else {
                            locationHandler.postDelayed(locationPoller, 3000);
                        }
                    }
                };
            }

            locationHandler.postDelayed(locationPoller, 3000);
        } else {
            hideErrors();
            LocationTracker tracker = LocationTracker.getInstance();
            if (!tracker.listeners.contains(this)) {
                tracker.listeners.add(this);
            }
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Goes through handleLocation so that subclasses can change what a new fix does.
        handleLocation(location);
    }

    @Override
    public void onRetry() {
        updateViewState();
    }

    @Override
    public void onProviderStatusChanged(LocationProvider.ProviderStatus status, boolean triggeredByPlayServices) {
        updateViewState();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (_swipeRefreshLayout != null) {
            // Each start shows the page with the spinner off.
            _swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (_swipeRefreshLayout != null) {
            _swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        LocationTracker tracker = LocationTracker.getInstance();
        tracker.listeners.remove(this);

        // The tracker stops only when no listener is left.
        if (tracker.listeners.size() == 0) {
            tracker.stop();
        }

        ProgressDialog.hide();

        if (locationHandler != null) {
            // Removing the callbacks cancels a pending poll, so it cannot register this page after
            // the pause.
            locationHandler.removeCallbacks(locationPoller);
            locationHandler = null;
            locationPoller = null;
        }

        if (wakeLockHeld) {
            wakeLockHeld = false;

            // The lock is a shared static, so it is released and nulled for every user.
            if (CalendarUtils.wakeLock != null) {
                CalendarUtils.wakeLock.release();
                CalendarUtils.wakeLock = null;
            }
            if (rootView != null) {
                rootView.setKeepScreenOn(false);
            }
        }
    }

    @Override
    public final void scheduleRefresh() {
        // Each call posts a new one-shot runnable; the disposed check drops it if the page goes
        // away within retryDelay milliseconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!disposed) {
                    EventDetailsBasePageView.this.refresh();
                }
            }
        }, retryDelay);
    }

    protected void handleLocation(Location location) {
        // Stores the fix in the app model before the overlays are recomputed.
        AppSession.getAppModel().setLocation(location);
        updateViewState();
    }

    protected void updateViewState() {
        // Disabled location takes priority over a missing connection, so at most one overlay
        // shows.
        if (!LocationTracker.getInstance().isLocationEnabled()) {
            showLocationError();
        } else if (!ConnectivityChecker.getInstance().isConnected()) {
            showNetworkError();
        } else {
            hideErrors();
        }
    }

    protected void showLocationError() {
        if (_locationError != null) {
            _locationError.setVisibility(View.VISIBLE);
        }
        if (_networkError != null) {
            _networkError.setVisibility(View.GONE);
        }
    }

    protected void showNetworkError() {
        if (_locationError != null) {
            _locationError.setVisibility(View.GONE);
        }
        if (_networkError != null) {
            _networkError.setVisibility(View.VISIBLE);
        }
    }

    protected void hideErrors() {
        if (_locationError != null) {
            _locationError.setVisibility(View.GONE);
        }
        if (_networkError != null) {
            _networkError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkChanged(boolean isAvailable) {
        // Pages without a network overlay ignore network changes.
        if (_networkError != null) {
            updateViewState();
        }
    }

    static final class EventsReloadFailedCallback implements ActionClient.FailureCallback {
        private EventDetailsBasePageView page;

        EventsReloadFailedCallback(EventDetailsBasePageView view) {
            page = view;
        }

        @Override
        public final void onRequestDone(String intentAction, Intent data) {
            // Only the progress dialog is hidden; a failed reload does not navigate.
            ProgressDialog.hide();
        }
    }

    static final class EventsReloadedListener implements ActionCallbacks.EventRequestListener {

        private EventDetailsBasePageView page;

        EventsReloadedListener(EventDetailsBasePageView view) {
            page = view;
        }

        @Override
        public final void onEventsLoaded(String intentAction, Intent data) {
            EventModel e = AppSession.getEventModel();

            // From now on scheduleRefresh waits the medium animation time instead of 1 ms.
            page.retryDelay = page.getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime);

            if (page._swipeRefreshLayout != null) {
                page
                        ._swipeRefreshLayout
                        .setRefreshing(false);
            }

            // If the reloaded data no longer holds this event, the page goes to the error page.
            // Otherwise the content is refreshed, event navigation is updated only when more than
            // one event exists, and the details page is shown.
            if (e.getEventById(page.event.getEventId()) == null) {
                page
                        .goToPage(ErrorPage.getPageId());
            } else {
                page.refreshContent();
                if (AppSession.getEventModel().getEventCount() > 1) {
                    page.updateEventNavigation();
                }
                page.goToPage(R.id.event_details_page);
            }
        }
    }
}
