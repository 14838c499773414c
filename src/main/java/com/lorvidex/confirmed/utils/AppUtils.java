package com.lorvidex.confirmed.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;

import com.lorvidex.confirmed.ActivityNavigator;

public class AppUtils {

    /**
     * Only ActivityNotFoundException is wrapped in a checked Exception; other runtime failures
     * pass through unchanged.
     */
    public static void startIntentActivity(Activity activity) throws Exception {
        try {
            activity.startActivity(ActivityNavigator.buildNotificationSettingsIntent((Context) activity));
        } catch (ActivityNotFoundException e) {
            throw new Exception(e);
        }
    }

    public static void setPushNotificationsEnabled(boolean enabled) {

        com.urbanairship.push.i pushManager = com.urbanairship.t.a().o();
        if (pushManager.b() != enabled) {
            pushManager.a(enabled);
        }
        if (pushManager.c() != enabled) {
            pushManager.b(enabled);
        }
    }
}
