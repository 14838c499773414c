/*
 * Shows release events in a recycler view and acts as the view of EventsListPresenter. onLoaded
 * rebuilds the whole adapter for each result. Upcoming events appear under an optional
 * notifications prompt and a texture header, and released events appear under a past-releases
 * title. A list that starts with a released event opens with a screen-filling empty state instead.
 * A LazyLoadItem extra asks the presenter for more data, and the notification permission read on
 * resume drives both the prompt and the empty-state wording.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.data.models.EventCollection;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.recyclerview.LazyLoadItem;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.AppUtils;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.LoadingView;
import com.gpshopper.adidas.R;

import java.util.List;

import si.garratia.inuit.android.adapter.MultiTypeAdapter;

public class ReleaseEventsFragment extends PresenterFragment<EventsListPresenter>
        implements LoadingView<EventCollection>,
        LazyLoadItem.LoadMoreListener {

    private MultiTypeAdapter adapter;
    private boolean notificationsEnabled;
    /**
     * Created together with the fragment, so it exists in onCreate. It saves and restores its
     * loading state through the Bundle, and is set to null in onDestroyView.
     */
    private LazyLoadItem lazyLoadItem = new LazyLoadItem(this);
    LocalStrings strings;
    AccountService releaseService;
    KeyValueStore preferences;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view_refresh, parent, false);
        RecyclerView recyclerView = ButterKnife.findById(view, R.id.recycler_view);
        // The adapter comes from a shared helper that configures the recycler view. onLoaded and
        // onFailure fill it.
        adapter = KeyboardUtils.setupRecyclerView(getContext(), recyclerView);
        getPresenter().setView(this);
        adapter.addExtra(1, lazyLoadItem);
        return view;
    }

    @Override
    public String getTitle() {
        return strings.getString(R.string.header_releases_upper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        lazyLoadItem = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lazyLoadItem.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //noinspection ConstantConditions
        lazyLoadItem.saveState(outState);
    }

    @Override
    public void showProgress() {
        // While a lazy load is running, the full-screen progress is skipped, so the current list
        // stays visible during paging.
        if (!lazyLoadItem.isLoading()) super.showProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Compared against the last seen value, which starts as false, so the first resume with
        // notifications on counts as a change.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (notificationsEnabled != areNotificationsEnabled) {
            notificationsEnabled = areNotificationsEnabled;

            // The presenter is asked to load only when the permission changed and the prompt was
            // never dismissed. The prompt row in onLoaded depends on both of these values.
            if (!preferences.getBoolean("notificationsPopupDismissed", false)) {
                getPresenter().loadMoreIfNeeded();
            }
        }
        AppUtils.setPushNotificationsEnabled(areNotificationsEnabled);
    }

    @Override
    public void onLoaded(EventCollection result) {
        // Each result replaces the list: items are rebuilt from scratch, and the adapter is
        // notified once at the end.
        adapter.clearItems();

        EventsListPresenter callbacks = getPresenter();
        List<EventModel> events = result.getEvents();
        if (!events.isEmpty()) {
            boolean first = true;
            boolean headerAdded = false;
            int i = 0;
            for (EventModel event : events) {
                // Only the first event decides the top of the list. If it is already released, the
                // list opens with the empty state; otherwise it opens with the optional prompt and
                // the texture header.
                if (first) {
                    if (event.isReleased()) {
                        // Empty state fills the screen above the past releases.
                        Resources resources = getResources();
                        // Uses the system display height, not the fragment's view height. For
                        // example, with a 1920 px screen and big, navigation and small dimensions
                        // of 32, 56 and 8 px, the padding is 96 + 56 + 8 = 160, giving a 1760 px
                        // row. The int cast truncates the float sum.
                        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                        float heightPadding = resources.getDimension(R.dimen.big_margin) * 3;
                        heightPadding +=
                                resources.getDimension(R.dimen.design_bottom_navigation_height);
                        heightPadding += resources.getDimension(R.dimen.small_margin);
                        showEmptyState((screenHeight - (int)heightPadding));
                    } else {
                        if (!preferences.getBoolean("notificationsPopupDismissed",
                                false) && !notificationsEnabled) {
                            adapter.addItem(new NotificationsRecyclerItem(callbacks));
                        }
                        adapter.addItem(new PatternHeaderRecycleItem(2, View.INVISIBLE));
                    }
                    first = false;
                }

                // headerAdded makes the past-releases title appear exactly once, before the first
                // released event.
                if (event.isReleased() && !headerAdded) {
                    adapter.addItem(new HeaderRecyclerItem(
                            strings.getString(R.string.home_past_releases_title)));
                    headerAdded = true;
                }
                // Alternates the column slot by event index: i = 0, 1, 2 gives positions 0, 2, 0,
                // so the margin switches sides.
                adapter.addItem(new ReleaseEventRecyclerItem(callbacks, event, i % 2 == 0 ? 0 : 2));
                i++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * blockingGet waits on the calling thread, so the login check completes before any empty-state
     * item is built.
     */
    private void showEmptyState(int heightP) {
        // The returned value is used as the logged-in flag.
        boolean loggedIn = releaseService.checkLoggedIn(false).blockingGet();
        String title;
        String description;
        String buttonText;
        NoEventsRecycleItem.NoEventsAction action = null;
        // Logged in with notifications on gives a text-only state with no button and no action.
        // Otherwise, the title follows login and the description follows notifications. The button
        // offers enabling notifications when logged in or sign-up when not, and carries the
        // matching action.
        if (loggedIn && notificationsEnabled) {
            title = strings.getString(R.string.home_nothing_here_title_notify);
            description = strings.getString(R.string.home_nothing_here_message);
            buttonText = null;
        } else {
            title = strings.getString(
                    loggedIn ? R.string.home_nothing_here_title_notify : R.string.home_not_logged_in_title);
            description = strings.getString(notificationsEnabled
                    ? R.string.home_nothing_here_message_notifications_enabled
                    : R.string.home_nothing_here_message_notifications_disabled);
            buttonText = strings.getString(
                    loggedIn ? R.string.button_enable_notification : R.string.account_email_signup_title);
            action = loggedIn ? NoEventsRecycleItem.NoEventsAction.NOTIFICATION
                    : NoEventsRecycleItem.NoEventsAction.SIGNUP;
        }
        adapter.addItem(
                new NoEventsRecycleItem(getPresenter(), title, description, buttonText, action, heightP));
    }

    @Override
    public void onLoadMore() {
        Logger.logDebug("onLazyLoadTriggered");
        getPresenter().reloadFromLastOffset();
    }

    @Override
    protected void onLoading() {
        ActivityNavigator.openAccountEmail(this);
    }

    @Override
    public void setLoading(boolean active) {
        // The loading flag toggles the lazy-load row, not the main progress.
        lazyLoadItem.setEnabled(active);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        lazyLoadItem.setLoadingFinished(refreshing, adapter);
    }

    @Override
    public void onFailure(Throwable error) {
        // No content is treated as an empty list. The empty state is added with height 0, which
        // keeps its layout height. Any other error goes to the base handling.
        if (error instanceof NoContentException) {
            adapter.clearItems();
            showEmptyState(0);
            adapter.notifyDataSetChanged();
        } else {
            super.onFailure(error);
        }
    }
}
