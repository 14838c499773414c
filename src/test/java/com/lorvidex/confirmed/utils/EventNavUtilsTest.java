/*
 * Checks EventNavUtils.getPageForNotification, which maps a push bundle's view and event strings
 * to a PageVO. The second argument is null throughout.
 */
package com.lorvidex.confirmed.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.PageVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which page a push notification opens in the older main activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventNavUtilsTest {

    /**
     * A key is left out when its value is null, so tests can build bundles without a view or an
     * event.
     */
    private static Bundle push(String view, String event) {
        Bundle bundle = new Bundle();
        if (view != null) bundle.putString("view", view);
        if (event != null) bundle.putString("event", event);
        return bundle;
    }

    @Test
    public void notificationOfAnEventNotLoadedOpensTheView() {
        // Even with an event id present, the inbox view gives the inbox page when the second
        // argument is null.
        PageVO page = EventNavUtils.getPageForNotification(push("inbox", "42"), null);
        assertEquals(R.id.inbox_page, page.pageId);
    }

    @Test
    public void viewNotificationOpensTheNamedPageElseHome() {
        assertEquals(R.id.inbox_page, EventNavUtils.getPageForNotification(push("inbox", null), null).pageId);
        // An unknown view name or a null bundle falls back to the event overview page.
        assertEquals(R.id.event_overview_page, EventNavUtils.getPageForNotification(push("other", "x"), null).pageId);
        assertEquals(R.id.event_overview_page, EventNavUtils.getPageForNotification(null, null).pageId);
    }
}
