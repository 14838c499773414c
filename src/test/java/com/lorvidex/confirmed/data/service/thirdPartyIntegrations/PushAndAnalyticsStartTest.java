package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.utils.Reporter;
import com.mparticle.MParticle;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Set;

/** What the Application's start sets up: push through Urban Airship, analytics through mParticle. */
@RunWith(BackendRunner.class)
public class PushAndAnalyticsStartTest {

    @Test
    public void theStartEnablesPushTagsTheDeviceKeepsTheChannelAndStartsAnalytics() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        PushManager push = UAirship.shared().getPushManager();
        assertTrue(push.isPushEnabled() && push.getUserNotificationsEnabled());
        Set<String> tags = push.getTags();
        assertTrue(tags.toString(), tags.contains("country_us") && tags.contains("locale_en_us")
                && tags.contains("os_android_" + Build.VERSION.RELEASE.replace('.', '_')));
        DataManager data = AppGraph.get("dataManagerProvider");
        String kept = null;
        for (int i = 0; i < 50 && kept == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            kept = data.getUserModel().getUsername();
        }
        assertEquals(push.getChannelId(), kept);

        assertEquals(MParticle.Environment.Production, MParticle.getInstance().getEnvironment());
        Reporter.logEvent("Test Event", EventCategory.Transaction, "checkout", null);
        assertEquals("Test Event", MParticle.getInstance().getLoggedEvents().get(0).getEventName());
    }
}
