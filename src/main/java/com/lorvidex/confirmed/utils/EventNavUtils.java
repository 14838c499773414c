package com.lorvidex.confirmed.utils;

import android.os.Bundle;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PageVO;

/**
 * Where the older screens navigate to: the home page and the page a push notification asks for.
 */
public final class EventNavUtils {

    /** Extras key of the event id the event details page opens with. */
    public static final String KEY_EVENT_ID = "BundleKeys.event_id";

    private EventNavUtils() {
    }

    /** The home page: the event overview's event list. */
    public static PageVO getHomePageVO() {
        return new PageVO(R.id.event_overview_page, R.id.event_list_pageview);
    }

    /**
     * The event-details page view the event's state calls for (the event named by KEY_EVENT_ID in
     * the extras, else the selected one): the claim page while its reservation is open, the fail
     * page once it closed without a claim, else the details; the details too while the event is not
     * loaded, though nothing loads it (a notification opens them for a loaded event only).
     */
    public static int getPageViewIdForEvent(Bundle extras) {
        EventList events = AdidasApplication.getEventModel();
        EventVO event = (extras != null && extras.containsKey(KEY_EVENT_ID))
                ? events.getEventById(extras.getInt(KEY_EVENT_ID)) : events.getSelectedEvent();
        if (event == null) {
            return R.id.event_details_pageview;
        }
        switch (events.getEventState(event)) {
            case EventList.STATE_RESERVATION_OPEN:
                return R.id.event_claim_soon_pageview;
            case EventList.STATE_NOT_CLAIMED:
                return R.id.event_claim_fail_pageview;
            default:
                return R.id.event_details_pageview;
        }
    }

    /**
     * The page for a notification's bundle ("event": the event id as text, "view": the screen
     * asked for): the event's details (that event selected) when it names a loaded event, else the
     * inbox or profile when the view asks for them, else the home page. The current page is kept
     * when pageManager has one and the bundle is empty.
     */
    public static PageVO getPageForNotification(Bundle bundle, PageManager pageManager) {
        if (bundle == null || bundle.isEmpty()) {
            PageVO current = pageManager != null ? pageManager.getCurrentPage() : null;
            return current != null ? current : getHomePageVO();
        }

        String event = bundle.getString("event");
        if (event != null) {
            try {
                int id = Integer.parseInt(event.trim());
                // the details page views show the selected event, which must be loaded; else the view
                if (AdidasApplication.getEventModel().getEventById(id) != null) {
                    Bundle extras = new Bundle();
                    extras.putInt(KEY_EVENT_ID, id);
                    AdidasApplication.getEventModel().setSelectedEventId(id);
                    return new PageVO(R.id.event_details_page, 0, extras);
                }
            } catch (NumberFormatException e) {
                // not an event id: fall through to the view
            }
        }

        String view = bundle.getString("view");
        if ("inbox".equalsIgnoreCase(view)) {
            return new PageVO(R.id.inbox_page, R.id.inbox_pageview);
        }
        if ("profile".equalsIgnoreCase(view)) {
            return new PageVO(R.id.profile_page, R.id.profile_pageview);
        }
        return getHomePageVO();
    }
}
