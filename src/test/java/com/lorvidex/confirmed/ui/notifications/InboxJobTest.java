package com.lorvidex.confirmed.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.events2.IntValueEvent;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAdidasAppArgs;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Notifications tab: the login row for a guest; a user's messages, each opening the screen its view names. */
@RunWith(AppStart.Runner.class)
public class InboxJobTest {

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        Activity main = MainScreen.start();
        MainScreen.tab(main, R.id.navigation_notifications);
        assertNotNull(MainScreen.find(main.getWindow().getDecorView(), "Log in to see your messages."));
        MainScreen.find(main.getWindow().getDecorView(), "Log in").performClick();
        assertEquals(AccountEmailActivity.class.getName(), MainScreen.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPushForAnEventShowsTheInboxAndOpensThatEventsMessage() throws Exception {
        Activity main = MainScreen.start();
        signIn();
        EventBus.getDefault().post(new IntValueEvent(101));
        MainScreen.idle(1500);
        assertEquals("NOTIFICATIONS", MainScreen.title(main));
        assertEquals("com.lorvidex.confirmed.ui.event_details.EventDetailsActivity",
                MainScreen.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachMessageOpensTheScreenOfItsView() throws Exception {
        Activity main = MainScreen.start();
        signIn();

        MainScreen.tab(main, R.id.navigation_notifications);
        MainScreen.idle(1500);

        // newest first: the event's message, then the two app promos and the chatbot further down
        MainScreen.tapRow(main, "New release: Stand-in Runner Alpha. Sign up in the app.");
        Intent event = MainScreen.nextStarted();
        assertEquals("com.lorvidex.confirmed.ui.event_details.EventDetailsActivity", event.getComponent().getClassName());
        MainScreen.tapRow(main, "Get the sports app for your training.");
        assertEquals(R.string.promo_adidas_app_title_3, promoTitle(MainScreen.nextStarted()));
        MainScreen.tapRow(main, "Find the stores near you in the sports app.");
        assertEquals(R.string.promo_adidas_app_title_5, promoTitle(MainScreen.nextStarted()));

        MainScreen.tapRow(main, "Chat with us by text message.");
        Activity chatbot = MainScreen.open(MainScreen.nextStarted());
        ResolveInfo smsApp = new ResolveInfo();
        smsApp.activityInfo = new ActivityInfo();
        smsApp.activityInfo.packageName = "com.example.sms";
        smsApp.activityInfo.name = "com.example.sms.Compose";
        shadowOf(chatbot.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:5550100")), smsApp);
        chatbot.findViewById(R.id.chatbot_button).performClick();
        Intent sms = MainScreen.nextStarted();
        assertEquals("smsto:5550100", sms.getDataString());
        assertEquals("START", sms.getStringExtra("sms_body"));
    }

    private static int promoTitle(Intent promo) {
        PromoAdidasAppArgs args = promo.getBundleExtra("FragmentPlaceHolderActivity.arguments").getParcelable("PromoAdidasApp.args");
        return args.getTitle();
    }

    /** A signed-in user of the back-end stand-in, as the login screens store it. */
    private static void signIn() throws Exception {
        AccountModel user = new AccountModel();
        user.setUserCountryCode("US");
        user.setUserToken(registerAtBackend("inbox" + System.nanoTime() + "@example.com"));
        user.setLoggedIn();
        ((DataManager) AppGraph.get("dataManagerProvider")).setUserModel(user).blockingAwait();
    }

    /** A user registered at the back-end stand-in (POST v3/users); returns its access token. */
    private static String registerAtBackend(String euci) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/v3/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"euci\":\"" + euci + "\",\"country\":\"US\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            Matcher token = Pattern.compile("\"accessToken\"\\s*:\\s*\"([^\"]+)\"")
                    .matcher(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next());
            token.find();
            return token.group(1);
        }
    }
}
