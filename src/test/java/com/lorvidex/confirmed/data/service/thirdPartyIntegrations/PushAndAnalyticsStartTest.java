package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.ui.main.MainScreen;
import com.lorvidex.confirmed.utils.Reporter;
import com.mparticle.MParticle;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.Set;

/**
 * What the Application's start sets up: push through Urban Airship (its channel reaches the back
 * end through the channel-updated broadcast), analytics through mParticle.
 */
@RunWith(AppStart.Runner.class)
public class PushAndAnalyticsStartTest {

    @Test
    public void theStartEnablesPushTagsTheDeviceKeepsTheChannelAndStartsAnalytics() throws Exception {
        PushManager push = UAirship.shared().getPushManager();
        assertTrue(push.isPushEnabled() && push.getUserNotificationsEnabled());
        Set<String> tags = push.getTags();
        assertTrue(tags.toString(), tags.contains("country_us") && tags.contains("locale_en_us")
                && tags.contains("os_android_" + Build.VERSION.RELEASE.replace('.', '_')));
        awaitTheStartsChannelWrite();
        MainScreen.idle(500); // the channel-updated broadcast: a guest is saved as it is
        DataManager data = AppGraph.get("dataManagerProvider");
        assertEquals(push.getChannelId(), data.getUserModel().getUsername());

        assertEquals(MParticle.Environment.Production, MParticle.getInstance().getEnvironment());
        Reporter.logEvent("Test Event", EventCategory.Transaction, "checkout", null);
        assertEquals("Test Event", MParticle.getInstance().getLoggedEvents().get(0).getEventName());
    }

    @Test
    public void theStartSendsTheChannelOfALoggedInUserToTheBackEnd() throws Exception {
        // The start's channel broadcast waits on the main looper: the user stored here is the one it finds.
        awaitTheStartsChannelWrite();
        String token = MainScreen.signIn();
        String channel = UAirship.shared().getPushManager().getChannelId();
        assertTrue(MainScreen.await(() -> channel.equals(pushTokenAtBackend(token))));
    }

    /**
     * Waits, without running the main looper (where the channel broadcast waits), until the start's
     * push set-up has stored the channel on the user; it does so on the app's own threads.
     */
    private static void awaitTheStartsChannelWrite() throws InterruptedException {
        DataManager data = AppGraph.get("dataManagerProvider");
        String channel = UAirship.shared().getPushManager().getChannelId();
        for (int i = 0; i < 400 && !channel.equals(data.getUserModel().getUsername()); i++) {
            Thread.sleep(50);
        }
    }

    /** The push token the back end keeps for the user. */
    private static String pushTokenAtBackend(String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/_control/me/device").openConnection();
            c.setRequestProperty("X-Authorization", token);
            String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            return body.replaceAll("(?s).*\"pushToken\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
