/*
 * init and both share methods have empty bodies, and isInstalled always returns false, so calling
 * them has no effect.
 */
package com.lorvidex.confirmed.utils;

import android.content.Context;

public class WeChatHelper {
    private static final String TAG = WeChatHelper.class.getSimpleName();

    public static void init(Context context) {
    }

    public static boolean isInstalled() {
        return false;
    }

    public static void shareWithContacts(String link, String iconUrl) {
    }

    public static void shareToMoments(String link, String iconUrl) {
    }
}
