/*
 * Checks the Notifications tab under the AppStart runner. A guest sees a login prompt, and a
 * signed-in user's messages each start the screen that the message's view names. Rows and buttons
 * are found by their visible text through MainScreen.find and tapRow, and each tap is judged by
 * the next started intent. A push is simulated by broadcasting the notification-opened action with
 * a message bundle. The chatbot screen gets an SMS app registered with the shadow package manager,
 * so its intent can resolve.
 */
package com.lorvidex.confirmed.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.login.AccountEmailActivity;
import com.lorvidex.confirmed.ui.main.MainScreen;
import com.lorvidex.confirmed.ui.notifications.promo.PromoAdidasAppArgs;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;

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
        MainScreen.signIn();
        // opened as the push service reports it: the broadcast its receiver in the manifest takes
        Bundle push = new Bundle();
        push.putString(PushMessage.EXTRA_ALERT, "New release: Stand-in Runner Alpha. Sign up in the app.");
        push.putString("view", "event_detail");
        push.putString("event", "101");
        // The bundle's view and event keys choose the event details screen. The app's package is
        // set as both category and target package, so the broadcast reaches only this app's own
        // receiver.
        main.getApplication().sendBroadcast(new Intent(PushManager.ACTION_NOTIFICATION_OPENED)
                .putExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE, push)
                .putExtra(PushManager.EXTRA_NOTIFICATION_ID, 1001)
                .addCategory(main.getPackageName())
                .setPackage(main.getPackageName()));
        // The 1500 ms idle lets the receiver's work and the tab switch finish. The title then
        // shows the Notifications header, and the event screen is the next started activity.
        MainScreen.idle(1500);
        assertEquals("NOTIFICATIONS", MainScreen.title(main));
        assertEquals("com.lorvidex.confirmed.ui.event_details.EventDetailsActivity",
                MainScreen.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachMessageOpensTheScreenOfItsView() throws Exception {
        Activity main = MainScreen.start();
        MainScreen.signIn();

        MainScreen.tab(main, R.id.navigation_notifications);
        // The wait lets the message list load before rows are looked up by their text.
        MainScreen.idle(1500);

        // newest first: the event's message, then the two app promos and the chatbot further down
        MainScreen.tapRow(main, "New release: Stand-in Runner Alpha. Sign up in the app.");
        Intent event = MainScreen.nextStarted();
        assertEquals("com.lorvidex.confirmed.ui.event_details.EventDetailsActivity", event.getComponent().getClassName());
        // Both promos start the same placeholder screen, so they are told apart by the title
        // resource in their arguments.
        MainScreen.tapRow(main, "Get the sports app for your training.");
        assertEquals(R.string.promo_adidas_app_title_3, promoTitle(MainScreen.nextStarted()));
        MainScreen.tapRow(main, "Find the stores near you in the sports app.");
        assertEquals(R.string.promo_adidas_app_title_5, promoTitle(MainScreen.nextStarted()));

        MainScreen.tapRow(main, "Chat with us by text message.");
        Activity chatbot = MainScreen.open(MainScreen.nextStarted());
        // The shadow package manager resolves this smsto intent only once this ResolveInfo is
        // added, so the chatbot screen finds an app that can take it. The started intent must keep
        // the number and carry "START" as the sms_body extra.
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

    /**
     * Reads the promo arguments from the placeholder bundle. If the bundle extra is absent, the
     * chained call throws NullPointerException, and so does a missing args parcel at getTitle().
     */
    private static int promoTitle(Intent promo) {
        PromoAdidasAppArgs args = promo.getBundleExtra("FragmentPlaceHolderActivity.arguments").getParcelable("PromoAdidasApp.args");
        return args.getTitle();
    }
}
