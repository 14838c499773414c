/*
 * Thin wrapper over Flurry analytics and Crittercism breadcrumbs, plus a helper that appends a
 * query string to a URL. init sets up Flurry with the key and turns off its logging, and the
 * trackEvent overloads forward events to it. Only the overload without parameters also leaves a
 * Crittercism breadcrumb.
 */
package com.lorvidex.confirmed.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.crittercism.app.Crittercism;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class TrackingUtils {
    private static final String TAG = TrackingUtils.class.getSimpleName();

    public static void init(Context context, String flurryApiKey) {
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(context, flurryApiKey);
    }

    public static void trackEvent(String eventName) {
        FlurryAgent.logEvent(eventName);
        Crittercism.leaveBreadcrumb(eventName);
    }

    /**
     * Wraps a single key/value pair into a map. These parameterised events are not sent as
     * breadcrumbs.
     */
    public static void trackEvent(String eventName, String paramName, String paramValue) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(paramName, paramValue);
        FlurryAgent.logEvent(eventName, params);
    }

    public static void trackEvent(String eventName, Map<String, String> params) {
        FlurryAgent.logEvent(eventName, params);
    }

    public static Uri formatUri(String url, String queryString) {
        // Joins with & when the URL already has a query and with ? otherwise: a URL holding "?x=1"
        // gets "&y=2" added, one without gets "?y=2". If URLUtil rejects the joined string,
        // Uri.EMPTY is returned rather than null.
        String queryAddition = (url.contains("?")) ? "&" : "?";
        queryString = url + queryAddition + queryString;
        if (URLUtil.isValidUrl(queryString)) {
            return Uri.parse(queryString);
        }
        return Uri.EMPTY;
    }
}
