package com.lorvidex.confirmed.ui.events_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.ui.event_details.EventDetailsActivity;
import com.lorvidex.confirmed.ui.event_details.EventScreens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The home tab's release list against the back-end stand-in (stubs/backend, its data.json). */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ReleaseEventsTest {

    @Test
    public void listShowsUpcomingThenPastReleasesAndATapOpensTheEvent() throws Exception {
        Activity main = EventScreens.startHome();
        String texts = EventScreens.texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Runner Alpha"));
        assertTrue(texts, texts.contains("Court Beta"));
        // the finished event comes after the past-releases header
        int header = texts.indexOf(main.getString(R.string.home_past_releases_title));
        assertTrue(texts, header > texts.indexOf("Court Beta") && texts.indexOf("Classic Gamma") > header);

        ViewGroup list = main.findViewById(R.id.recycler_view);
        View card = null;
        for (int i = 0; i < list.getChildCount() && card == null; i++) {
            card = EventScreens.texts(list.getChildAt(i)).contains("Runner Alpha") ? list.getChildAt(i) : null;
        }
        card.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noContentShowsTheSignUpEmptyStateAndARefreshReloads() throws Exception {
        FragmentActivity main = (FragmentActivity) EventScreens.startHome();
        ReleaseEventsFragment list = (ReleaseEventsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_placeholder_home);
        // the start's own load in first; each socket ping moves the server time and reloads the list
        // (AppModel's EventMarker), so the pings' reloads stop and the last one comes in, so that
        // none can replace the state set below
        EventScreens.waitFor(() -> EventScreens.texts(main.getWindow().getDecorView()).contains("Runner Alpha"));
        EventBus.getDefault().unregister(list.getPresenter());
        EventScreens.idle(1500);
        list.onFailure(new NoContentException());
        EventScreens.idle(300);
        String texts = EventScreens.texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains(main.getString(R.string.home_not_logged_in_title)));
        assertTrue(texts, texts.contains(main.getString(R.string.account_email_signup_title)));
        assertFalse(texts, texts.contains("Runner Alpha"));

        // a pull to refresh loads the list again from its first page
        EventBus.getDefault().register(list.getPresenter());
        list.onRefresh();
        EventScreens.idle(2000);
        texts = EventScreens.texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Runner Alpha"));
        assertFalse(texts, texts.contains(main.getString(R.string.home_not_logged_in_title)));
    }

}
