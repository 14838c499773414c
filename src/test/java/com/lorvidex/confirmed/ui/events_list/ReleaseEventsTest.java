package com.lorvidex.confirmed.ui.events_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.ui.event_details.EventDetailsActivity;
import com.lorvidex.confirmed.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The home tab's release list against the back-end stand-in (stubs/backend, its data.json). */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ReleaseEventsTest {

    @Test
    public void listShowsUpcomingThenPastReleasesAndATapOpensTheEvent() throws Exception {
        Activity main = startHome("US");
        String texts = texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Runner Alpha"));
        assertTrue(texts, texts.contains("Court Beta"));
        // the finished event comes after the past-releases header
        int header = texts.indexOf(main.getString(R.string.home_past_releases_title));
        assertTrue(texts, header > texts.indexOf("Court Beta") && texts.indexOf("Classic Gamma") > header);

        ViewGroup list = main.findViewById(R.id.recycler_view);
        View card = null;
        for (int i = 0; i < list.getChildCount() && card == null; i++) {
            card = texts(list.getChildAt(i)).contains("Runner Alpha") ? list.getChildAt(i) : null;
        }
        card.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noContentShowsTheSignUpEmptyStateToALoggedOutUser() throws Exception {
        FragmentActivity main = (FragmentActivity) startHome("US");
        ReleaseEventsFragment list = (ReleaseEventsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_placeholder_home);
        list.onFailure(new NoContentException());
        idle(300);
        String texts = texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains(main.getString(R.string.home_not_logged_in_title)));
        assertTrue(texts, texts.contains(main.getString(R.string.account_email_signup_title)));
        assertFalse(texts, texts.contains("Runner Alpha"));
    }

    static Activity startHome(String country) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("introShown", true).putBoolean("pushEnabled", false)
                .putBoolean("showLoactionOnboarding", false)
                .putString("userCountryCode", country).commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        return main;
    }

    /** Runs the main looper while the app's background calls answer. */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
