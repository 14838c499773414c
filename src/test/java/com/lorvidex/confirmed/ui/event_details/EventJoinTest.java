/*
 * Tests signing up to Runner Alpha from its details screen. When logged in, the shared
 * EventScreens steps pick the second size, confirm the size range and answer the profile check;
 * the sign-up complete screen then tells the user to go to the zone. When logged out, the sign-up
 * button leads to the account email screen instead.
 */
package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteActivity;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;


/** Event details against the back-end stand-in: what it shows, and signing up to the release. */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EventJoinTest {

    @Test
    public void aUserPicksASizeConfirmsTheRangeAndDetailsAndIsSignedUp() throws Exception {
        EventScreens.logIn();
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        String shown = texts(details.getWindow().getDecorView());
        // Before any zone change, the details show London with its £160 price.
        assertTrue(shown, shown.contains("£160") && shown.contains("London") && shown.contains("Reservations open"));

        EventScreens.signUpWithSecondSize(details);
        Activity complete = EventScreens.start(EventScreens.next(details, SignupCompleteActivity.class).intent);
        idle(2000);
        shown = texts(complete.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Go to the zone before reservations for Runner Alpha open."));
    }

    @Test
    public void signingUpLoggedOutAsksToLogInFirst() throws Exception {
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        details.findViewById(R.id.event_details_btn_overlay).performClick();
        // next() throws an AssertionError if the account email screen was never started, so this
        // call is itself the assertion.
        EventScreens.next(details, AccountEmailActivity.class);
    }

}
