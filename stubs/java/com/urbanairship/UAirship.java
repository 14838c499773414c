// Stand-in for the Urban Airship SDK (not served by Maven Central): called members only; take-off is local and reports ready at once.
package com.urbanairship;

import android.app.Application;

import android.content.Context;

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
        if (sharedAirship == null) {
            applicationContext = application.getApplicationContext();
            sharedAirship = new UAirship(application, options);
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
