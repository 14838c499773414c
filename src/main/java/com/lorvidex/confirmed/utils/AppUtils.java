/*
 * Helpers that open the system notification settings screen and turn push notifications in the
 * Urban Airship SDK on or off.
 */
package com.lorvidex.confirmed.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import com.lorvidex.confirmed.ActivityNavigator;

public class AppUtils {

    public static void startIntentActivity(Activity activity) throws Exception {
        try {
            activity.startActivity(ActivityNavigator.buildNotificationSettingsIntent(activity));
        } catch (ActivityNotFoundException e) {
            // Wrapped so callers deal with one general checked Exception.
            throw new Exception(e);
        }
    }

    public static void setPushNotificationsEnabled(boolean enabled) {

        com.urbanairship.push.PushManager pushManager = com.urbanairship.UAirship.shared().getPushManager();
        // Each flag is written only when it differs, so both the user-notification flag and the
        // push flag end up equal to enabled.
        if (pushManager.getUserNotificationsEnabled() != enabled) {
            pushManager.setUserNotificationsEnabled(enabled);
        }
        if (pushManager.isPushEnabled() != enabled) {
            pushManager.setPushEnabled(enabled);
        }
    }
}
