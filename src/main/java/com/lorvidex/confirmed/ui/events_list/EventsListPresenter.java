/*
 * Drives the paged events list by passing the current offset to the base ServerDataPresenter as
 * load input. It reads each result to track the resume offset and whether more pages exist. It
 * refreshes whenever an EventMarker, LocationUpdatedEvent, ClaimEvent or FlagEvent arrives on the
 * default EventBus. Offsets survive recreation through saveState and restoreState. restoreState
 * registers with EventBus, and onDestroy unregisters and lets the loader drop its cached pages, so
 * each instance is expected to pass through both.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.os.Bundle;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.events2.ClaimEvent;
import com.lorvidex.confirmed.data.events2.EventMarker;
import com.lorvidex.confirmed.data.events2.FlagEvent;
import com.lorvidex.confirmed.data.events2.LocationUpdatedEvent;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EventCollection;
import com.lorvidex.confirmed.data.models.EventFilter;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.ui.ServerDataPresenter;
import com.lorvidex.confirmed.utils.AppUtils;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.LoadingView;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventsListPresenter extends ServerDataPresenter<LoadingView<EventCollection>, Integer, EventCollection> {

    AnalyticsTracker thirdPartyService;

    AppModel userAccount;

    private final KeyValueStore preferences;
    private final EventsListLoader eventsListLoader;

    /**
     * Null means start from the first page; the loader then skips the cached merge and clears
     * stored pages.
     */
    private Integer currentOffset;
    /**
     * Offset to resume from, taken from the last successful page's filter or, on failure, from the
     * size of the partial result.
     */
    private Integer lastOffset;

    public EventsListPresenter(ReleaseEventsFragment fragment, DataManager dataManager, EventsListLoader loader, KeyValueStore keyValueStore) {
        // The same loader serves as both loader and preloader for the base class.
        super(fragment, dataManager, loader, loader);
        eventsListLoader = loader;
        preferences = keyValueStore;
    }

    @Override
    protected Integer getInput() {
        return getCurrentOffset();
    }

    protected Integer getCurrentOffset() {
        return currentOffset;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        if (bundle != null) {
            // Keys are read only when present, so an offset saved as null stays null instead of
            // becoming 0.
            if (bundle.containsKey("EventsListsPresenter.currentOffset")) {
                currentOffset = bundle.getInt("EventsListsPresenter.currentOffset", 0);
            }
            if (bundle.containsKey("EventsListsPresenter.lastOffset")) {
                lastOffset = bundle.getInt("EventsListsPresenter.lastOffset", 0);
            }
        }

        // Registration sits here rather than in the constructor, so the subscriber methods below
        // fire only after state is restored.
        EventBus.getDefault().register(this);
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        if (currentOffset != null) {
            bundle.putInt("EventsListsPresenter.currentOffset", currentOffset);
        }
        if (lastOffset != null) {
            bundle.putInt("EventsListsPresenter.lastOffset", lastOffset);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventsListLoader.detachFragment(getFragment());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Clearing both offsets makes the next load a fresh first page.
        lastOffset = null;
        currentOffset = null;
        super.onRefresh();
    }

    protected boolean isResultEmpty(EventCollection data) {
        return data.getEvents().isEmpty();
    }

    @Override
    protected boolean isEmpty(EventCollection data) {
        return isResultEmpty(data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadResult(int id, Result<EventCollection> loadResult) {
        // Only results from the presenter's own data loader update offsets and loading flags;
        // every id, this one included, still reaches the base class afterwards.
        if (id == R.id.server_data_presenter_dataloader) {
            LoadingView<EventCollection> list = getView();
            // On failure the refresh spinner stops while load-more stays enabled; if the failed
            // result still carries events, their count becomes the resume offset, for example 25
            // held events give lastOffset 25.
            if (loadResult.isFailure()) {
                list.setRefreshing(false);
                list.setLoading(true);
                EventCollection result = loadResult.getValue();
                if (result != null) {
                    lastOffset = result.getEvents().size();
                }
            } else {
                list.setRefreshing(true);
                List<EventModel> resultList = loadResult.getValue().getEvents();
                // An empty page turns further loading off; otherwise hasMore decides from the
                // page's filter and its event count.
                if (isResultEmpty(loadResult.getValue())) {
                    list.setLoading(false);
                } else {
                    EventFilter filter = loadResult.getValue().getFilter();
                    lastOffset = filter.getOffset();
                    list.setLoading(filter.hasMore(resultList.size()));
                }
            }
        }
        super.onLoadResult(id, loadResult);
    }

    @Override
    public void onFinished(int id, Object data) {
        // The raw cast assumes data is a Result and routes it through onLoadResult.
        onLoadResult(id, (Result) data);
    }

    public void openAppSettings() {
        try {
            AppUtils.startIntentActivity(getFragment().getActivity());
        } catch (Exception e) {
            // Any failure while opening the settings screen is reported instead of thrown.
            Reporter.reportException(e);
        }
    }

    public void dismissNotificationsPopup() {
        preferences.putBoolean("notificationsPopupDismissed", true);
        refresh();
    }

    public void openNotifications() {
        ActivityNavigator.openAccountEmail(getFragment());
    }

    public void onEventClicked(EventModel event) {
        trackEventClick(event);
        ActivityNavigator.openEventFlow(getFragment().getActivity(), event);
    }

    private void trackEventClick(EventModel event) {
        Map<String, String> eventContext = new HashMap<>();
        eventContext.put(AnalyticsConstants.PushKeys.releaseEventNameKey, event.getProduct().getName());
        Map<String, String> extras = event.getProduct().toThirdPartyMap();
        // Product extras may be null and are then skipped; when present they overwrite the name
        // entry if they use the same key.
        if (extras != null) eventContext.putAll(extras);
        Reporter.logEventWithInfo(
                AnalyticsConstants.EventNames.eventOpenEvent,
                EventCategory.Transaction,
                eventContext,
                AnalyticsConstants.EventCategories.feedCategory,
                null);
    }

    public void loadMoreIfNeeded() {
        // Does nothing until some data has loaded.
        if (isDataPresent()) {
            refresh();
        }
    }

    public void reloadFromLastOffset() {
        // Resumes from the stored offset; if none was recorded, lastOffset is null and the reload
        // acts as a first-page load.
        currentOffset = lastOffset;
        reload(true);
    }

    /**
     * All four subscribers do the same refresh and differ only in event type and log text.
     */
    @Subscribe
    public void onMessageEvent(EventMarker event) {
        Logger.logDebug("EventListPresenter invalidate data loader");
        refresh();
    }

    @Subscribe
    public void onMessageEvent(LocationUpdatedEvent event) {
        Logger.logDebug("EventListPresenter invalidate data loader");
        refresh();
    }

    @Subscribe
    public void onMessageEvent(ClaimEvent event) {
        Logger.logDebug("EventListPresenter invalidate data loader");
        refresh();
    }

    @Subscribe
    public void onMessageEvent(FlagEvent event) {
        Logger.logDebug("EventListPresenter user authentication changed");
        refresh();
    }

}
