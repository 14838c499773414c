/*
 * Sets up app-wide state from an activity and lists the runtime permissions the app requires.
 */
package com.lorvidex.confirmed;

import android.app.Activity;

import com.lorvidex.confirmed.data.api.services.WorldAccountService;

import common.PermissionManager;

public class AdidasApplicationHelper {
    private static final String TAG = AdidasApplicationHelper.class.getSimpleName();

    public static void init(Activity activity) {
        // Each call replaces the application class's static account service with a new instance
        // built from this activity.
        AdidasApplication.sAccountService = new WorldAccountService(activity);
    }

    public static PermissionManager.Permission[] getRequiredPermissions() {
        // A new one-element array is built on every call.
        return new PermissionManager.Permission[]{PermissionManager.Permission.ACCESS_FINE_LOCATION};
    }
}
