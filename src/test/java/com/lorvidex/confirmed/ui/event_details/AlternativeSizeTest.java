package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity;
import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;

import androidx.test.platform.app.InstrumentationRegistry;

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
        MainScreen.loadContent(); // the content's strings, with the metric's "US"
        Activity offer = openOffer();
        // the timer counts down the back end's hold of the pair (5 minutes from the claim)
        String shown = texts(offer.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\n04:"));

        offer.findViewById(R.id.alternative_size_btn_confirm).performClick();
        idle(4000);
        Activity confirmed = EventScreens.start(shadowOf(offer).getNextStartedActivity());
        shown = texts(confirmed.getWindow().getDecorView());
        assertTrue(shown, confirmed instanceof ConfirmedActivity && offer.isFinishing() && shown.contains("Size 8 US"));
    }

    /**
     * The offer of London's 8 for the sold-out 9, as the claim opens it; the details screen it
     * finished is destroyed, as on a device (Robolectric keeps it running).
     */
    static Activity openOffer() throws Exception {
        Activity details = CountdownTest.claimThroughTheCaptcha(1);
        Activity offer = EventScreens.startWhenStarted(AlternativeSizeActivity.class);
        idle(2000);
        assertTrue(texts(offer.getWindow().getDecorView()), details.isFinishing());
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(details);
        device.callActivityOnStop(details);
        device.callActivityOnDestroy(details);
        return offer;
    }
}
