/*
 * Shows the event list page and keeps it in step with the shared event model, the login state and
 * the device location. `create` builds the adapter over the model's events and restores any filter
 * and scroll state that `storeState` left in the page extras. It then starts a load through
 * `EventService` unless that saved state says to skip one. Results arrive as local broadcasts
 * handled in `createReceivers`, which lead to `onEventsLoaded` and `updateUI`; `updateView` then
 * picks the list, the not-logged-in view or the no-events view. Paging, pull-to-refresh and
 * waiting for an accurate location all start more loads, and the `_isLoadingEvents` and
 * `_isGoingPlaces` flags block clicks and refreshes while one is running or the page is leaving.
 */
package com.lorvidex.confirmed.pages.event_overview;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.constants.Broadcasts;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.vo.PaginationVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.account.AccountPageDialog;
import com.lorvidex.confirmed.pages.event_overview.adapters.EventAdapter;
import com.lorvidex.confirmed.pages.event_overview.dialogs.EventFilterPopup;
import com.lorvidex.confirmed.pages.event_overview.ui.ScrollableToolBar;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageContainer;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import java.util.List;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import android.support.v4.content.ContextCompat;
import o.HostActivity;
import android.support.v4.content.LocalBroadcastManager;
import lib.NetworkConnectionReceiver;
import o.NetworkMonitor;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Acts as its own listener for network changes, which are routed to `checkNetwork`, and for
 * location updates, which are routed to `checkLocation`.
 */
public class EventListPageView extends AbstractReceiverPageView implements NetworkConnectionReceiver.NetworkConnectionListener, LocationManager.Listener{
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout _swipeRefreshLayout;
    @BindView(R.id.listview)
    protected RecyclerView _listView;
    @BindView(R.id.no_events_logged_in_view)
    protected LinearLayout _noEventsWhenLoggedInView;
    @BindView(R.id.not_loggedin_view)
    protected LinearLayout _notLoggedInView;
    @BindView(R.id.empty_list_container)
    protected ViewGroup _emptyListContainer;
    @BindView(R.id.toolbar)
    protected ScrollableToolBar _toolBar;
    @BindView(R.id.progress_container)
    protected LinearLayout _progressContainer;
    @BindView(R.id.progress_bar)
    protected ProgressBar _progressBar;
    @BindView(R.id.event_filter_popup)
    protected EventFilterPopup _eventFilterPopup;
    @BindView(R.id.signup_button)
    protected MultiLanguageButton _signupButton;

    /**
     * Set by `loadEvents` and by the paging path, and cleared in `onEventsLoaded` and `onPause`;
     * while it is true, `ignoreClicks` blocks item clicks and pull-to-refresh.
     */
    private boolean _isLoadingEvents;
    /**
     * Set only in `goDetailsPage` and never cleared in this class, so once navigation to the
     * details page starts, this instance ignores further clicks and refreshes.
     */
    private boolean _isGoingPlaces;
    /**
     * Stops `checkLoadNewEvents` from sending a second load-more request while the user stays at
     * the bottom; it is cleared only in `onEventsLoaded`.
     */
    private boolean _isLoadingMoreEvents;
    /**
     * Holds "all" or "mine"; it sets the filter button text, decides whether `loadEvents` sends an
     * access token, and decides which view `updateView` shows.
     */
    private String _filterType;
    /**
     * Last max-scroll height reported for the toolbar; `storeState` saves it as the scroll offset
     * to restore.
     */
    private int _toolbarHeight;
    private EventAdapter _adapter;
    private LinearLayoutManager _listLayoutManager;
    private NetworkConnectionReceiver _networkConnectionBroadcastReceiver;

    private static final String TAG = EventListPageView.class.getSimpleName();
    /**
     * Shared event model; this page reads its pagination data to decide whether more events exist.
     */
    private EventList _eventModel;
    private static final String KEY_FILTER_TYPE = "key_filterType";
    private static final String KEY_SCROLL_OFFSET = "key_scrollOffset";
    private static final String KEY_SCROLL_POSITION = "key_scrollPosition";
    private static final String KEY_SKIP_RELOAD = "key_skipReload";
    /**
     * `KEY_STATE` is the key of a nested bundle in the page extras; the other keys name entries
     * inside that bundle.
     */
    private static final String KEY_STATE = "key_state";
    private static final String KEY_LOGGED_IN = "key_loggedIn";

    /**
     * Starts at "all" so `updateFilterButton` and `updateView` have a valid value when no saved
     * state exists.
     */
    public EventListPageView() {
        _filterType = "all";
    }

    @Override
    public void create(HostActivity activity, Page page, View view, Bundle savedState) {
        super.create(activity, page, view, savedState);

        // The nested bundle exists only if `storeState` ran before the page left for the details
        // page; it is removed at the end of `create`, so it is applied once.
        Bundle state = getExtras().getBundle(KEY_STATE);
        boolean hasState = state != null;

        // show progress bar if missing location
        if(!LocationManager.getInstance().hasLocation()) {
            // Tints the spinner black and shows it in place of the list until `checkLocation` gets
            // an accurate fix and swaps the two back.
            _progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
            _progressContainer.setVisibility(View.VISIBLE);
            _swipeRefreshLayout.setVisibility(View.GONE);
        }

        _eventModel = AdidasApplication.getEventModel();

        // hide empty list view until events are loaded
        _emptyListContainer.setVisibility(View.GONE);
        _noEventsWhenLoggedInView.setVisibility(View.GONE);
        _notLoggedInView.setVisibility(View.GONE);

        // trigger a refresh after pulling a quarter of the screen height
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The pull distance is a quarter of the display height, so a 1920 px tall screen needs a
        // 480 px pull to trigger a refresh.
        _swipeRefreshLayout.setDistanceToTriggerSync((int) (metrics.heightPixels * 0.25f));
        _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without location permission, or with location turned off, the page navigates to
                // the event overview page instead of loading.
                if(AdidasApplication.getAppModel().hasLocationPermission() && LocationManager.getInstance().isEnabled()) {
                    if(ignoreClicks()) {
                        return;
                    }
                    // Disabling the layout blocks a second pull until `updateUI` or `onPause`
                    // enables it again.
                    _swipeRefreshLayout.setRefreshing(true);
                    _swipeRefreshLayout.setEnabled(false);
                    loadEvents();
                }
                else {
                    goPage(R.id.event_overview_page);
                }
            }
        });

        // create receivers
        createReceivers();

        // The adapter starts with whatever event list the shared model holds right now, which may
        // be stale until the load below finishes.
        List<EventVO> filteredEvents = AdidasApplication.getEventModel().getEvents();
        final boolean isLoggedIn = AdidasApplication.getUserModel().isLoggedIn();

        // create list adapter
        _adapter = new EventAdapter(getContext(), filteredEvents);
        _adapter.setListener(new EventAdapter.EventAdapterListener() {
            @Override
            public void onItemClicked(int position, EventVO model) {
                if(ignoreClicks()) {
                    return;
                }
                // event was clicked: start details
                ProgressDialog.hideProgress();
                TrackingUtils.trackEvent("Go to {Product} Release", "Launch Event Name", model.name);
                // The clicked position is saved by `storeState` so the list can scroll back to it
                // when the page is recreated.
                goDetailsPage(position, model.id);
            }
        });
        _listView.setAdapter(_adapter);
        _listLayoutManager = new LinearLayoutManager(getContext());
        _listView.setLayoutManager(_listLayoutManager);

        // restore last list position
        if(hasState) {
            // Scrolls to one row before the clicked item, clamped at 0, and offsets it by the
            // saved toolbar height. For example, a saved position of 5 scrolls to row 4, and a
            // saved position of 0 stays at row 0.
            int p = Math.max(0, state.getInt(KEY_SCROLL_POSITION) - 1);
            int toolbarHeight = state.getInt(KEY_SCROLL_OFFSET);
            _listLayoutManager.scrollToPositionWithOffset(p, toolbarHeight);
        }

        // add list scroll listener
        _listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // pass scroll delta to toolbar
                _toolBar.scroll(dy);
                // Only downward scrolls (positive `dy`) can trigger loading the next page.
                if (dy > 0) {
                    checkLoadNewEvents();
                }
            }
        });

        // update UI
        updateView(filteredEvents.size(), isLoggedIn);

        // configure toolbar size if needed
        int maxScroll = AdidasApplication.getAppModel().getToolBarMaxScroll();
        // A stored max scroll of 0 means the toolbar has not been measured yet, so setup waits for
        // the toolbar's callback; otherwise the stored value is applied at once.
        if (maxScroll == 0) {
            // wait for the toolbar to report its max scroll
            _toolBar.setScrollableToolBarListener(new ScrollableToolBar.ScrollableToolBarListener() {
                @Override
                public void onMaxScrollChanged(int maxScroll) {
                    onToolBarMaxScrollChanged(maxScroll);
                }
            });
        } else {
            onToolBarMaxScrollChanged(maxScroll);
        }

        // listen to toolbar item clicks
        _toolBar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener() {
            @Override
            public void onButtonClick(ToolBar.UiElement element) {
                // show toolbar so the user gets feedback
                _toolBar.resetScroll();
                // Any other toolbar element is ignored here.
                switch (element) {
                    case FILTER:
                        // toggle filter view
                        ProgressDialog.hideProgress();
                        _eventFilterPopup.toggleVisibility();
                        break;
                    case MENU:
                        // menu toggle
                        Intent intent = new Intent("ToolbarActions.menuButtonClick");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        break;
                }
            }
        });
        _toolBar.showToolBar();

        // restore last filter state
        if(hasState) {
            // The saved filter is restored before `updateFilterButton` runs, so the button shows
            // the restored filter's text.
            _filterType = state.getString(KEY_FILTER_TYPE);
            _eventFilterPopup.selectType(_filterType);
        }
        updateFilterButton();

        _eventFilterPopup.setFilterSelectionListener(new EventFilterPopup.FilterSelectionListener() {
            @Override
            public void onFilterSelected(String type) {
                updateFilter(type);
            }
        });

        // A load runs when there is no saved state, when the saved state lacks the skip flag, or
        // when the login state differs from the saved one. Returning from the details page with
        // the same login skips the load; logging out in between forces one.
        boolean hasLoggedInStateChanged = hasState && state.getBoolean(KEY_LOGGED_IN) != isLoggedIn;
        boolean hasSkipLoadArgument = hasState && state.getBoolean(KEY_SKIP_RELOAD);
        if(hasLoggedInStateChanged || !hasSkipLoadArgument) {
            // load events
            loadEvents();
        }
        // Removing the bundle means a later `create` that did not come through `storeState` starts
        // fresh.
        getExtras().remove(KEY_STATE);
    }

    /**
     * Returns early unless the server's total count exceeds the number of events already loaded
     * and a positive `after` cursor exists. For example, with a count of 50, 20 loaded and `after`
     * of 20, the next page is requested once the last visible item is the adapter's last item.
     */
    private void checkLoadNewEvents() {
        PaginationVO paginationVO = _eventModel.getMostRecentPagination();
        if(paginationVO.count <= _eventModel.getEventCount() || paginationVO.after <= 0) {
            return;
        }

        int totalItemCount = _listLayoutManager.getItemCount();
        int lastPos = _listLayoutManager.findLastVisibleItemPosition();

        if(_isLoadingMoreEvents == false && lastPos == (totalItemCount - 1)) {
            _isLoadingMoreEvents = true;
            _isLoadingEvents = true;

            ProgressDialog.showProgress(getContext());
            String locale = AdidasApplication.getAppModel().getLocaleString();
            String userCountry = AdidasApplication.getUserModel().getUserCountryCode();
            // The flags set above are cleared only when `onEventsLoaded` runs, so until then this
            // path does not fire again.
            EventService.loadMoreEvents(getContext(), locale, userCountry, paginationVO.after, null);
        }
    }

    /**
     * updates filter button with current filter value
     */
    private void updateFilterButton() {
        // Any value other than "all" or "mine" leaves the button text unchanged.
        switch(_filterType) {
            case "all":
                _toolBar.setFilterButtonText(LanguageManager.getStringById("home_dropdown_all"));
                break;
            case "mine":
                _toolBar.setFilterButtonText(LanguageManager.getStringById("home_dropdown_my_releases"));
                break;
        }
    }

    /**
     * Also called on login state broadcasts and after sign-up, to re-apply the current filter.
     * "mine" while logged out shows the sign-up prompt without loading; every other case hides the
     * empty views and reloads.
     */
    private void updateFilter(String filterType) {
        _filterType = filterType;
        updateFilterButton();
        if(_filterType.equals("mine") && !AdidasApplication.getUserModel().isLoggedIn()) {
            // show login view
            _listView.setVisibility(View.GONE);
            _emptyListContainer.setVisibility(View.VISIBLE);
            _notLoggedInView.setVisibility(View.VISIBLE);
            TrackingUtils.trackEvent("Release Toggle", "Release Toggle", "My Releases");
        }
        else {
            _emptyListContainer.setVisibility(View.GONE);
            _notLoggedInView.setVisibility(View.GONE);
            TrackingUtils.trackEvent("Release Toggle", "Release Toggle", "All");
            // The load result passes through `onEventsLoaded` and `updateView`, which decides the
            // list visibility again.
            loadEvents();
        }
    }

    /**
     * The height is the toolbar's max scroll. With a height of 200 px, the refresh spinner moves
     * from 100 px down to 400 px, and the filter popup sits at 200 px minus the spacer dimension.
     */
    private void onToolBarMaxScrollChanged(int height) {
        _toolbarHeight = height;
        _adapter.setToolbarHeaderHeight(height);

        final double topMargin = 0.5;
        final int bottomMargin = 2;

        _swipeRefreshLayout.setProgressViewOffset(false, (int)(height * topMargin), height * bottomMargin);
        final int filterMenuOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.spacer_x0_75);
        _eventFilterPopup.setTopMargin(height - filterMenuOffset);
    }

    /**
     * `_isGoingPlaces` is set before navigating so that taps during the page transition are
     * ignored.
     */
    private void goDetailsPage(int scrollPos, int eventId) {
        // go to next page for the selected index
        _isGoingPlaces = true;
        AdidasApplication.getEventModel().setSelectedEventId(eventId);
        // State is stored before `goPage` so that the bundle is already in the extras when this
        // page is created again.
        storeState(scrollPos);
        goPage(R.id.event_details_page);
    }

    /**
     * The skip-reload flag is always true here; `create` still reloads if the saved login state no
     * longer matches.
     */
    private void storeState(int scrollPos) {
        Bundle b = new Bundle();
        b.putInt(KEY_SCROLL_POSITION, scrollPos);
        b.putInt(KEY_SCROLL_OFFSET, _toolbarHeight);
        b.putBoolean(KEY_SKIP_RELOAD, true);
        b.putString(KEY_FILTER_TYPE, _filterType);
        b.putBoolean(KEY_LOGGED_IN, AdidasApplication.getUserModel().isLoggedIn());
        getExtras().putBundle(KEY_STATE, b);
    }

    @Override
    public void onResume() {
        super.onResume();

        LocationManager.getInstance().hasAccurateLocation();
        // Without an accurate fix, the page listens for location updates at high priority;
        // `checkLocation` unregisters it and loads events once a fix arrives.
        if(!LocationManager.getInstance().hasAccurateLocation()) {
            LocationManager.getInstance().addListener(this);
            LocationManager.getInstance().startWithHighPriority();
        }
        else {
            _swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the loading flag and re-enables pull-to-refresh so that a pause during a load
        // does not leave the page locked when it resumes.
        _isLoadingEvents = false;
        _swipeRefreshLayout.setRefreshing(false);
        _swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onStop() {
        // Stops updates and removes the listener so that no location callbacks reach a stopped
        // page, and dismisses the progress dialog.
        LocationManager.getInstance().stopLocationUpdates();
        LocationManager.getInstance().removeListener(this);
        ProgressDialog.hideProgress();
        super.onStop();
    }

    /**
     * network change
     */
    @Override
    public void onNetworkConnectionChanged(boolean isOnline) {
        // `checkNetwork` reads the connection state itself rather than using the flag passed in
        // here.
        checkNetwork();
    }

    /**
     * check network connection
     */
    private void checkNetwork() {
        // Needed because the retry button calls this again after a delay, by which time the page
        // may be gone.
        if(isDestroyed()) {
            return;
        }

        NetworkMonitor.getInstance().init(getContext());
        boolean isOnline = NetworkMonitor.getInstance().isConnected();

        // A dialog appears only when the device is offline and the app is active. Retry re-checks
        // after 100 ms and shows a new dialog if the device is still offline; once online, nothing
        // is shown.
        if (!NetworkMonitor.getInstance().isConnected() && AdidasApplication.getAppModel().isAppActive()) {
            // show connection error with retry button
            AlertDialog.Builder builder = new AlertDialog.Builder()
                    .setTitle(LanguageManager.getStringById("error_connection_title"))
                    .setMessage(LanguageManager.getStringById("error_internet_access"))
                    .setRightButtonText(LanguageManager.getStringByIdWithFallback(_activity, "button_retry"))
                    .setAlertResponseListener(new AlertDialog.AlertResponseListener() {
                        @Override
                        public void onResponse(AlertDialog.AlertResponse response) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkNetwork();
                                }
                            }, 100);
                        }
                    });
            AlertDialog alertDialog = builder.build();
            alertDialog.show(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    /**
     * configure broadcast receivers
     */
    private void createReceivers() {
        // service error receiver
        ActionErrorReceiver.ErrorListener errorListener = new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String action, Intent intent) {
                ProgressDialog.hideProgress();
            }
        };
        ActionErrorReceiver er = new ActionErrorReceiver(getContext());
        // On success, `onEventsLoaded` runs directly; on error, it runs after the error dialog
        // closes, unless the page is destroyed. Either way the loading flags and views are reset.
        er.registerAction("event_action_loadEvents", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                onEventsLoaded();
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String action, Intent error) {
                ErrorAlertDialog.show(error, new ErrorAlertDialog.CloseListener() {
                    @Override
                    public void onDialogClose() {
                        if(isDestroyed()) {
                            return;
                        }
                        onEventsLoaded();
                    }
                });
            }
        });

        // A login change re-applies the current filter; this reloads events unless the filter is
        // "mine" and the user is now logged out.
        er.registerAction(Broadcasts.LOGIN_STATE_CHANGE, new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                updateFilter(_filterType);
            }
        });
        addReceiver(er);

        // network receiver
        _networkConnectionBroadcastReceiver = new NetworkConnectionReceiver(getContext(), this);
        addReceiver(_networkConnectionBroadcastReceiver);

        // socket events receiver
        ActionReceiver.ActionListener actionListener = new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                // Socket updates only refresh the adapter from the model; they leave the loading
                // flags and view visibility unchanged.
                _adapter.updateEvents(AdidasApplication.getEventModel().getEvents(), AdidasApplication.getUserModel().isLoggedIn());
            }
        };
        ActionReceiver socketReceiver = new ActionReceiver(getContext());
        socketReceiver.registerAction("SocketActions.count_down", actionListener);
        socketReceiver.registerAction("SocketActions.event_opened", actionListener);
        socketReceiver.registerAction("SocketActions.event_closed", actionListener);
        socketReceiver.registerAction("SocketActions.client_identified", actionListener);
        addReceiver(socketReceiver);
    }

    /**
     * Shared by the success path and the error-dialog path, so the progress dialog and both
     * loading flags are reset whichever way a load ends.
     */
    private void onEventsLoaded() {
        ProgressDialog.hideProgress();
        updateUI();
        _isLoadingEvents = false;
        _isLoadingMoreEvents = false;
    }

    private void updateUI() {
        // Turns pull-to-refresh back on after `onRefresh` disabled it.
        _swipeRefreshLayout.setRefreshing(false);
        _swipeRefreshLayout.setEnabled(true);

        boolean isLoggedIn = AdidasApplication.getUserModel().isLoggedIn();
        List<EventVO> filteredEvents = AdidasApplication.getEventModel().getEvents();

        _adapter.updateEvents(filteredEvents, isLoggedIn);

        // show appropriate view depending on filter and logged in state
        updateView(filteredEvents.size(), isLoggedIn);
    }

    /**
     * Hides every view, then shows exactly one. "all" always shows the list, even when it is
     * empty. "mine" shows the list if a logged-in user has events, and the no-events view if there
     * are none. Logged out, it shows the not-logged-in view. For example, "mine" with a logged-in
     * user and 0 events shows the empty container with the no-events view.
     */
    private void updateView(int eventCount, boolean isLoggedIn) {
        _emptyListContainer.setVisibility(View.GONE);
        _noEventsWhenLoggedInView.setVisibility(View.GONE);
        _notLoggedInView.setVisibility(View.GONE);
        _listView.setVisibility(View.GONE);

        if(_filterType.equals("all")) {
            _listView.setVisibility(View.VISIBLE);
        }
        else {
            if(isLoggedIn) {
                if (eventCount > 0) {
                    // we have results when user is logged in
                    _listView.setVisibility(View.VISIBLE);
                }
                else {
                    _listView.setVisibility(View.GONE);
                    // no events
                    _noEventsWhenLoggedInView.setVisibility(View.VISIBLE);
                    _emptyListContainer.setVisibility(View.VISIBLE);
                }
            }
            else {
                // show not logged in message
                _listView.setVisibility(View.GONE);
                _notLoggedInView.setVisibility(View.VISIBLE);
                _emptyListContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * load events, only the user's own when the "mine" filter is active
     */
    private void loadEvents() {
        ProgressDialog.showProgress(getContext(), true);
        _isLoadingEvents = true;
        String locale = AdidasApplication.getAppModel().getLocaleString();
        String userCountry = AdidasApplication.getUserModel().getUserCountryCode();

        String accessToken = null;
        boolean isLoggedIn = AdidasApplication.getUserModel().isLoggedIn();

        // An access token is sent only for a logged-in user with the "mine" filter; in every other
        // case the service receives null.
        if(isLoggedIn && _filterType.equals("mine")) {
            accessToken = AdidasApplication.getUserModel().getUserAccessToken();
        }

        EventService.loadEvents(getContext(), locale, userCountry, accessToken);
    }

    @OnClick(R.id.signup_button)
    protected void onSignupButtonClick() {
        // The button stays disabled until the dialog returns a result, so repeated taps cannot
        // open several dialogs.
        _signupButton.setEnabled(false);
        AccountPageDialog accountPageDialog = new AccountPageDialog(getActivity(), AdidasApplication.getApplication());
        accountPageDialog.setPageContainerResultListener(new PageContainer.PageContainerResultListener() {
            @Override
            public void onResult(Bundle bundle) {
                if(isDestroyed()) {
                    return;
                }
                _signupButton.setEnabled(true);
                boolean isLoggedIn = AdidasApplication.getUserModel().isLoggedIn();
                // After a successful login, the current filter is re-applied and events are
                // loaded; if the user is still logged out, the views are left as they are.
                if(isLoggedIn) {
                    updateFilter(_filterType);
                    loadEvents();
                }
            }
        });
        accountPageDialog.showPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_list;
    }

    @Override
    public void startTransitionOut() {
        // Completes the outgoing transition 1 ms later, and skips it if the page was destroyed in
        // the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isDestroyed()) {
                    transitionOutComplete();
                }
            }
        }, 1);
    }

    @Override
    public void onLocationChange(Location location) {
        checkLocation();
    }

    /**
     * Location connection failures get no handling here.
     */
    @Override
    public void onConnectFailed(int result) {

    }

    /**
     * check if we have valid location data and load events
     */
    private void checkLocation() {
        // Acts only on an accurate fix: it stops updates, unregisters, loads events and swaps the
        // progress container for the list.
        boolean hasLocation = LocationManager.getInstance().hasAccurateLocation();
        if(LocationManager.getInstance().hasAccurateLocation()) {
            LocationManager.getInstance().stopLocationUpdates();
            LocationManager.getInstance().removeListener(this);
            loadEvents();
            _progressContainer.setVisibility(View.GONE);
            _swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True while a load is in flight or once navigation to the details page has started.
     */
    private boolean ignoreClicks() {
        return (_isLoadingEvents || _isGoingPlaces);
    }

    @Override
    public void onDestroy() {
        // Guards against running teardown twice.
        if(isDestroyed()) {
            return;
        }

        _toolBar.onDestroy();
        _listView.clearOnScrollListeners();
        _listView.setAdapter(null);
        _swipeRefreshLayout.setOnRefreshListener(null);
        _eventFilterPopup.onDestroy();
        _adapter.onDestroy();
        _signupButton.setOnClickListener(null);
        ((ViewGroup)getView()).removeAllViews();
        super.onDestroy();
    }
}
