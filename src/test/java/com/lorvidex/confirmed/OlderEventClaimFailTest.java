package com.lorvidex.confirmed;

import static com.lorvidex.confirmed.OlderEventDetailsTest.*;
import static com.lorvidex.confirmed.OlderHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.lorvidex.confirmed.data.BackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * A claim the back-end stand-in refuses, over the older socket from the older main activity (its own
 * class: the stand-in's clock moves on past the release).
 */
@RunWith(AppStart.Runner.class)
public class OlderEventClaimFailTest {

    /**
     * Signed up, the release opens and closes before the tap: the stand-in refuses the claim, the claim
     * fail page tells the release is over and its link opens the product info page at the event's info link.
     */
    @Test
    public void aClaimAfterTheReleaseClosedShowsTheFailPageAndTheProductInfo() throws Exception {
        signUpUntilTheReleaseOpens();
        BackendRunner.advance(31 * 60);
        settle(20);
        clickId(R.id.button_tapnow);
        settle(20);
        assertEquals(R.id.event_claim_fail_pageview, pageManager().getCurrentPage().viewId);
        String info = activity.getString(R.string.base_url) + "pages/event-101";
        assertTrue(texts(), texts().contains("The release is over\nRunner Alpha could not be reserved. Thanks for taking part in Runner Alpha.\nMore about it: " + info));

        clickId(R.id.more_info_label);
        pump(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf((WebView) dialog.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(info));
    }
}
