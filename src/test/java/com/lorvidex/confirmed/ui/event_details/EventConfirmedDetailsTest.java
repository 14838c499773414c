package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.ViewGroup;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.dialog.rate.RateDialogActivity;
import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The details of a reservation confirmed over the socket, against the back-end stand-in: the rate
 * prompt, the pickup added to the calendar, the pickup store. One test: the claim opens the
 * release on the stand-in's clock, which a second claim could not do again.
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EventConfirmedDetailsTest {

    @Test
    public void confirmedDetailsPromptARatingOnceAddThePickupToTheCalendarAndOpenTheStore() throws Exception {
        EventScreens.confirmInNewYork();
        Activity main = EventScreens.startHome();
        Activity details = EventScreens.openFromList(main, "Runner Alpha");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(RateDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the timeline's last row: the pickup window to the calendar
        ViewGroup timeline = details.findViewById(R.id.timeline);
        timeline.getChildAt(timeline.getChildCount() - 1).performClick();
        Intent calendar = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("1 Example Ave\nNew York, NY 10010", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
                < calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));

        details.findViewById(R.id.pickup_check_location).performClick();
        Intent pickup = shadowOf(app).getNextStartedActivity();
        assertEquals(PickupLocationActivity.class.getName(), pickup.getComponent().getClassName());
        Activity store = EventScreens.start(pickup);
        idle(1000);
        String shown = texts(store.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Flatiron Store") && shown.contains("1 Example Ave"));

        // opened again, the details ask for no second rating
        EventScreens.openFromList(main, "Runner Alpha");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
