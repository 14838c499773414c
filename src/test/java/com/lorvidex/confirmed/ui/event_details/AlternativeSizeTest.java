package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A claim of a sold-out size (London's 9) of a product that allows a size range: the back end
 * holds the nearest size (8), which the app offers for a limited time; confirmed, it ends on the
 * confirmed screen.
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AlternativeSizeTest {

    @Test
    public void aSoldOutSizeGetsTheTimedOfferOfTheNearestSize() throws Exception {
        Activity details = CountdownTest.claimThroughTheCaptcha(1);
        idle(9000);
        Activity offer = EventScreens.start(shadowOf(details).getNextStartedActivity());
        idle(2000);
        String shown = texts(offer.getWindow().getDecorView());
        assertTrue(shown, offer instanceof AlternativeSizeActivity && details.isFinishing());

        offer.findViewById(R.id.alternative_size_btn_confirm).performClick();
        idle(4000);
        Activity confirmed = EventScreens.start(shadowOf(offer).getNextStartedActivity());
        assertTrue(texts(confirmed.getWindow().getDecorView()), confirmed instanceof ConfirmedActivity && offer.isFinishing());
    }
}
