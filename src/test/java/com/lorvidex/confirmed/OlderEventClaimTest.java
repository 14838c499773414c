package com.lorvidex.confirmed;

import static com.lorvidex.confirmed.OlderEventDetailsTest.*;
import static com.lorvidex.confirmed.OlderHost.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorvidex.confirmed.data.BackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A claim over the older socket, from the older main activity, against the back-end stand-in (its own
 * class: the stand-in's clock moves on to the release).
 */
@RunWith(AppStart.Runner.class)
public class OlderEventClaimTest {

    /**
     * Signed up, the release opens on the stand-in's clock: over the older socket the claim page's tap
     * reserves the size, the size page confirms it, then the success page.
     */
    @Test
    public void aClaimOverTheOlderSocketEndsOnTheSuccessPage() throws Exception {
        o.Prefs.putBoolean("introShown", true);
        start(true);
        click("Runner Alpha");
        pump(25);
        signIn();
        click("Sign up");
        pump(10);
        clickId(R.id.savesize_button);
        pump(5);
        click("OK");
        pump(15);
        awaitSocket();

        BackendRunner.advance(45 * 60 + 2);
        settle(30);
        assertEquals(R.id.event_claim_soon_pageview, pageManager().getCurrentPage().viewId);
        clickId(R.id.button_tapnow);
        settle(30);
        assertEquals(R.id.event_claim_confirm_size_pageview, pageManager().getCurrentPage().viewId);
        assertEquals("8", ((TextView) findShown(R.id.selected_size_text)).getText().toString());
        clickId(R.id.btn_ok);
        settle(30);
        assertEquals(R.id.event_claim_success_pageview, pageManager().getCurrentPage().viewId);
    }
}
