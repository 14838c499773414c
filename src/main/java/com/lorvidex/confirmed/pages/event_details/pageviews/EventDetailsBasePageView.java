/*
 * Shared base for event-detail page views. It binds the page to the selected event, sends the user
 * home when none is selected, and makes pull-to-refresh call loadEventDetails. Location
 * availability drives an error dialog: updateView shows it when permission or location services
 * are missing and hides it otherwise. addLocationListener checks every three seconds until
 * services come on and then registers with the LocationManager. A receiver for the load action
 * clears the loading flag on both success and error, and onStop removes the location listener, the
 * progress dialog, pending checks and any wake lock taken through requireWakeLock.
 */
package com.lorvidex.confirmed.pages.event_details.pageviews;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.WakeLockUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import common.PermissionManager;
import o.HostActivity;
import android.support.v4.widget.SwipeRefreshLayout;

public abstract class EventDetailsBasePageView extends AbstractReceiverPageView implements PermissionManager.PermissionListener, LocationManager.Listener
{
    private final static String TAG = EventDetailsBasePageView.class.getSimpleName();

    /**
     * Interval in milliseconds between checks while waiting for location services to become
     * available.
     */
    private final static int LOCATION_CHECK_DELAY = 3000;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout _swipeRefreshLayout;

    /**
     * Starts as an empty EventVO and is only replaced by a non-null selected event, so subclasses
     * can use it without a null check.
     */
    protected EventVO _event;

    /**
     * Created lazily by addLocationListener and cleared in onStop; _runnable posts itself again
     * through it while location services stay off.
     */
    private Handler _handler;
    private Runnable _runnable;

    /**
     * Built on first use and reused after that, so repeated calls to showLocationError work with
     * one dialog instance.
     */
    private AlertDialog _locationError;

    /**
     * Set by loadEventDetails and cleared by either callback of the receiver made in
     * createReceivers.
     */
    private boolean _isLoadingEventDetails;

    /**
     * Records that requireWakeLock ran, so onStop releases the lock only when one was taken.
     */
    private boolean _wakelockRequired;

    /**
     * Delay in milliseconds before startTransitionOut reports completion.
     */
    private int _transitionOutDelay;

    public EventDetailsBasePageView()
    {
        _event = new EventVO();

        _transitionOutDelay = 1;
    }


    @Override
    public int getLayoutId()
    {
        // Subclasses supply their real layout by overriding this.
        return 0;
    }


    @Override
    public void create(final HostActivity activity, final Page page, View rootView, Bundle savedInstanceState)
    {
        super.create(activity, page, rootView, savedInstanceState);

        final EventVO event = AdidasApplication.getEventModel()
                                               .getSelectedEvent();

        // History is cleared so back does not return to this page. Returning early skips receiver
        // and refresh setup, and _event keeps its empty default.
        if(event == null)
        {
            // no selected event, so go back to the home page
            _page.getPageManager()
                 .clearHistory();
            goPage(EventNavUtils.getHomePageVO());

            return;
        }

        _event = event;

        createReceivers();

        if(_swipeRefreshLayout != null)
        {
            // refresh triggers only after dragging a quarter of the screen height
            if(activity != null)
            {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(displayMetrics);

                // For example, a display 1920 pixels high gives a trigger distance of 480 pixels.
                _swipeRefreshLayout.setDistanceToTriggerSync((int)(displayMetrics.heightPixels * 0.25F));
            }

            _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    // Within this class, only onResume and onPause turn the spinner off again.
                    _swipeRefreshLayout.setRefreshing(true);

                    loadEventDetails();
                }
            });
        }
    }


    protected void requireWakeLock()
    {
        // The flag lets onStop release the lock, and the view also keeps the screen on until
        // releaseWakeLock.
        _wakelockRequired = true;

        WakeLockUtils.partialLock(getContext());

        _view.setKeepScreenOn(true);
    }


    public void addLocationListener()
    {
        // When services are off, the listener is only registered later by the polling runnable.
        // When they are on, the error is hidden and the listener is registered at once.
        if(!isLocationServicesEnabled())
        {
            if(_handler == null)
            {
                _handler = new Handler();
                _runnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(isLocationServicesEnabled())
                        {
                            addEnabledLocationListener();

                            hideError();
                        }
                        else
                        {
                            // post again if location services still disabled
                            _handler.postDelayed(_runnable, LOCATION_CHECK_DELAY);
                        }
                    }
                };
            }

            // post message to looper after a delay to check on location services
            _handler.postDelayed(_runnable, LOCATION_CHECK_DELAY);
        }
        else
        {
            hideError();

            addEnabledLocationListener();
        }
    }


    @Override
    public void onLocationChange(Location location)
    {
        // Each update goes through checkLocation, which subclasses can override to use the
        // position.
        checkLocation(location);
    }


    @Override
    public void onConnectFailed(int connectStatus)
    {
        // A failed connection re-checks availability, which shows the error dialog if services are
        // now unusable.
        updateView();
    }


    @Override
    public void onPermissionResult(PermissionManager.Permission permissionResult, boolean success)
    {
        updateView();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        if(_swipeRefreshLayout != null)
        {
            // Clears any spinner left from a refresh.
            _swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onPause()
    {
        super.onPause();

        if(_swipeRefreshLayout != null)
        {
            _swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onStop()
    {
        super.onStop();

        // Pairs with addEnabledLocationListener; this class does not add the listener again when
        // the page resumes.
        LocationManager.getInstance()
                       .removeListener(this);

        ProgressDialog.hideProgress();

        if(_handler != null)
        {
            // Removing pending posts before dropping the handler ends the polling loop, so no
            // check runs after the page stops.
            _handler.removeCallbacks(_runnable);
            _handler = null;
            _runnable = null;
        }

        if(_wakelockRequired)
        {
            releaseWakeLock();
        }
    }


    protected void releaseWakeLock()
    {
        _wakelockRequired = false;

        WakeLockUtils.release();

        // Guarded because this can run when the view is null.
        if(_view != null)
        {
            _view.setKeepScreenOn(false);
        }
    }


    @Override
    public void startTransitionOut()
    {
        // Completion is posted rather than reported directly, and it is skipped if the page was
        // destroyed during the delay.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(!isDestroyed())
                {
                    transitionOutComplete();
                }
            }
        }, _transitionOutDelay);
    }


    public void checkLocation(Location location)
    {
        // Ignores the position itself and only refreshes the error state.
        updateView();
    }


    protected void updateView()
    {
        if(!isLocationServicesEnabled())
        {
            showLocationError();
        }
        else
        {
            hideError();
        }
    }


    public void showLocationError()
    {
        // Showing the dialog needs a live activity for its fragment manager.
        if(_activity == null || isDestroyed())
        {
            return;
        }

        if(_locationError == null)
        {
            _locationError = new AlertDialog.Builder()
                    .setTitle(LanguageManager.getStringById("home_location_services_disabled_title"))
                    .setMessage(LanguageManager.getStringById("home_location_services_disabled_message"))
                    .setRightButtonText(LanguageManager.getStringByIdWithFallback(_activity, "button_ok"))
                    .setAlertResponseListener(new AlertDialog.AlertResponseListener()
                    {
                        @Override
                        public void onResponse(AlertDialog.AlertResponse response)
                        {
                            // Confirming the dialog moves to the event overview page.
                            goPage(R.id.event_overview_page);
                        }
                    })
                    .build();
        }

        // Avoids adding the same dialog fragment again while it is already visible or added.
        if(!_locationError.isVisible() && !_locationError.isAdded())
        {
            _locationError.show(_activity.getSupportFragmentManager(), TAG);
        }
    }


    public void showNetworkError()
    {

    }


    public void hideError()
    {
        // Does nothing when the dialog was never built.
        if(_locationError != null)
        {
            _locationError.dismiss();
        }
    }


    private void createReceivers()
    {
        ActionErrorReceiver loadEventReceiver = new ActionErrorReceiver(getContext());
        // Success and error both end the loading state, so isLoadingEventDetails becomes false
        // however the request finishes.
        loadEventReceiver.addActionWithErrorListener("action_loadEventDetails", new ActionReceiver.OnActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                _isLoadingEventDetails = false;
            }
        }, new ActionErrorReceiver.ErrorListener()
        {
            @Override
            public void onError(String action, Intent intent)
            {
                _isLoadingEventDetails = false;
            }
        });

        addReceiver(loadEventReceiver);
    }


    private void addEnabledLocationListener()
    {
        LocationManager.getInstance()
                       .addListener(this);
    }


    private boolean isLocationServicesEnabled()
    {
        // Needs both the app's location permission and the LocationManager's enabled state; if
        // either is missing, services count as disabled.
        return AdidasApplication.getAppModel()
                                .hasLocationPermission() && LocationManager.getInstance()
                                                                           .isEnabled();
    }


    public void loadEventDetails()
    {
        // The flag is raised before the request, so isLoadingEventDetails reports true at once.
        _isLoadingEventDetails = true;

        final String localeCode = AdidasApplication.getAppModel()
                                                   .getLocaleString();
        final String userCountryCode = AdidasApplication.getUserModel()
                                                        .getUserCountryCode();

        // Sends the selected event id from the event model with the current event's location id
        // and claim UUID, plus the app locale and the user's country code.
        EventService.loadEventDetails(getContext(),
                                      AdidasApplication.getEventModel()
                                                       .getSelectedEventId(),
                                      _event.getLocation().id,
                                      localeCode,
                                      userCountryCode,
                                      _event.getClaimUuid());
    }


    protected boolean isLoadingEventDetails()
    {
        return _isLoadingEventDetails;
    }


    @Override
    public void onDestroy()
    {
        if(_swipeRefreshLayout != null)
        {
            // Detaches the refresh listener before base teardown, so a late pull cannot start a
            // load on a destroyed page.
            _swipeRefreshLayout.setOnRefreshListener(null);
        }

        super.onDestroy();
    }
}
