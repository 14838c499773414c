package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The alternative-size offer closed with its close item: the offer is declined, and the event no
 * longer offers it. (Its own class: each offer needs the back end's London pair.)
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AlternativeSizeCloseTest {

    @Test
    public void closingTheOfferDeclinesIt() throws Exception {
        Activity offer = AlternativeSizeTest.openOffer();
        shadowOf(offer).clickMenuItem(R.id.action_close);
        idle(3000);
        assertTrue(offer.isFinishing());

        // the list opens the event's details, not the offer
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the screens started before
        }
        Activity again = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        assertEquals(EventDetailsActivity.class, again.getClass());
    }
}
