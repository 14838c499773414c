package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.ui.event_details.error.EventErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The alternative-size offer left open until the back end's hold of the pair runs out: the offer
 * ends once, on the event's details with the time-out message. (Its own class: each offer needs
 * the back end's London pair.)
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AlternativeSizeTimeoutTest {

    @Test
    public void aTimedOutHoldEndsTheOfferOnce() throws Exception {
        Activity offer = AlternativeSizeTest.openOffer();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the screens started before
        }

        // the back end's clock and the app's (as a ping sets it) to 2 s before the hold's end
        DataManager data = AppGraph.get("dataManagerProvider");
        long end = AppGraph.last(data.observeEventDetails(101, 1002, true)).getValue()
                .getJoinedEvent().getSession().getExpiresAt().getTime();
        AppModel clock = AdidasApplication.getInstance().getAppComponent().modelStore();
        BackendRunner.advance((end - clock.getServerCalendar().getTimeInMillis()) / 1000 - 2);
        clock.updateServerTime(end - 2000, AppModel.TimeSource.WEB_SOCKET_PING);
        EventScreens.waitFor(offer::isFinishing);
        idle(5000);

        int errors = 0;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (EventErrorActivity.class.getName().equals(started.getComponent().getClassName())) {
                errors++;
            }
        }
        assertEquals(1, errors);
    }
}
