/*
 * Checks two screens reached from event details. The first is the full-screen image gallery,
 * opened by tapping the details image. The second is the claim error screen, which is started
 * straight from ActivityNavigator.buildClaimErrorIntent rather than through a real claim. Each
 * test starts its screen from an intent, idles the main looper, reads the views, then finishes the
 * screen and idles briefly so click debouncing settles.
 */
package com.lorvidex.confirmed.ui.event_details;

import static com.lorvidex.confirmed.ui.event_details.EventScreens.idle;
import static com.lorvidex.confirmed.ui.event_details.EventScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;
import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The product images full screen and the claim error screen, against the back-end stand-in. */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EventInfoScreensTest {

    @Test
    public void aTappedDetailsImageOpensAllImagesFullScreen() throws Exception {
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        details.findViewById(R.id.event_details_image).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ImagesFullscreenActivity.class.getName(), opened.getComponent().getClassName());

        Activity images = EventScreens.start(opened);
        idle(500);
        ViewPager pager = images.findViewById(R.id.event_details_images_viewpager);
        // The pager holds two pages for this event.
        assertEquals(2, pager.getAdapter().getCount());
        images.findViewById(R.id.ic_back).performClick();
        assertTrue(images.isFinishing());
        idle(100); // lets the click debouncing of the bound views enable clicks again
    }

    @Test
    public void aFailedClaimNamesItsReasonAndLinksTheEventInfo() throws Exception {
        Activity details = EventScreens.openFromList(EventScreens.startHome(), "Runner Alpha");
        // The navigator's intent carries event 101, 1002, the event name, its page path and the
        // all-sizes-reserved code. That code selects the reason sentence asserted below.
        Activity error = EventScreens.start(ActivityNavigator.buildClaimErrorIntent(details, 101, 1002,
                "Runner Alpha", "/pages/event-101", ReserveErrorCode.ALL_SIZES_RESERVED));
        idle(500);
        String shown = texts(error.getWindow().getDecorView());
        assertTrue(shown, shown.contains(error.getString(R.string.event_not_confirmed_title)));
        assertTrue(shown, shown.contains("All sizes of Runner Alpha are reserved."));

        error.findViewById(R.id.event_error_tv_info_link).performClick();
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(info);
        String url = info.getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("WebViewActivity.url");
        // Only containment is checked, since the relative path passed in comes back as part of a
        // longer URL.
        assertTrue(url, url.contains("pages/event-101"));
        // A short idle between the two taps so the click debouncing lets the OK button react.
        idle(100);
        error.findViewById(R.id.event_error_btn_ok).performClick();
        assertTrue(error.isFinishing());
        idle(100);
    }
}
