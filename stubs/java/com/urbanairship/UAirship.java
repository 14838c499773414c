// Stand-in for the Urban Airship SDK (not served by Maven Central): called members only; take-off is local and reports ready at once,
// then tells the app's receivers that the channel it made is registered (the channel-updated broadcast).
package com.urbanairship;

import android.app.Application;

import android.content.Context;
import android.content.Intent;

import com.urbanairship.push.PushManager;
import com.urbanairship.richpush.RichPushInbox;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static UAirship sharedAirship;

    private final AirshipConfigOptions options;
    private final PushManager pushManager;
    private final RichPushInbox inbox = new RichPushInbox();
    private static Context applicationContext;

    private UAirship(Application application, AirshipConfigOptions options) {
        this.options = options;
        this.pushManager = new PushManager(application);
    }

    public static synchronized void takeOff(Application application, AirshipConfigOptions options,
                                            OnReadyCallback callback) {
        // Once for each start of the app (Robolectric starts a new Application for each test).
        if (sharedAirship == null || applicationContext != application.getApplicationContext()) {
            applicationContext = application.getApplicationContext();
            sharedAirship = new UAirship(application, options);
            // The channel's registration, told as the update of each start after the first; the app's
            // receivers get it after the ready callback.
            application.sendBroadcast(new Intent(PushManager.ACTION_CHANNEL_UPDATED)
                    .putExtra(PushManager.EXTRA_CHANNEL_ID, sharedAirship.pushManager.getChannelId())
                    .putExtra(PushManager.EXTRA_CHANNEL_CREATE_REQUEST, false)
                    .addCategory(application.getPackageName())
                    .setPackage(application.getPackageName()));
        }
        if (callback != null) {
            callback.onAirshipReady(sharedAirship);
        }
    }

    public static synchronized UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sharedAirship;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return options;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public RichPushInbox getInbox() {
        return inbox;
    }
}
