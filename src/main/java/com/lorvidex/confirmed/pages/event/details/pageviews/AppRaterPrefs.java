/*
 * Handles pull-to-refresh for an event details page and also offers static helpers over one shared
 * SharedPreferences instance. onRefresh turns the page's spinner on and asks EventService to
 * reload events for the current locale and the user's country. Each static helper needs the public
 * prefs field to be set first and throws a RuntimeException otherwise. From Honeycomb on, string
 * sets use the native set API; older platforms store a count under key#LENGTH plus one string per
 * index under key[i].
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

import com.lorvidex.confirmed.data.api.services.EventService;

import java.util.HashSet;
import java.util.Set;

import o.AppSession;
import o.RefreshLayout;

public final class AppRaterPrefs implements RefreshLayout.RefreshListener {
    /**
     * Gives the refresh its spinner and context; stays null when built with the no-argument
     * constructor.
     */
    private EventDetailsBasePageView pageView;

    AppRaterPrefs(EventDetailsBasePageView view) {
        pageView = view;
    }

    @Override
    public final void onRefresh() {
        // The spinner stays on until EventsReloadedListener turns it off after a successful load.
        pageView._swipeRefreshLayout.setRefreshing(true);

        // Locale and country are read from the session models at the moment of the pull, so a
        // changed locale applies to the next reload.
        String currentLocale = AppSession.getAppModel().getLocaleString();
        String country = AppSession.getUserModel().getCountryForUser();
        EventService.loadEvents(pageView.getContext(), currentLocale, country);
    }

    public static void setFlag(String key) {
        if (prefs == null) throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate.");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, true);
        // commit writes synchronously; apply, available from Gingerbread on, queues the write and
        // returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
            edit.commit();
        else
            edit.apply();
    }

    /**
     * Shared by all callers, and nothing in this class assigns it, so it must be set before any
     * static helper runs.
     */
    public static SharedPreferences prefs;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void putStringSet(String key, Set<String> values) {
        if (prefs == null) throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate.");
        SharedPreferences.Editor editor = prefs.edit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            editor.putStringSet(key, values);
        } else {
            int oldSize, newSize = values.size();
            // With no stored length the old count is 0, so a first write removes nothing.
            if (prefs.contains(key + "#LENGTH")) {
                oldSize = prefs.getInt(key + "#LENGTH", -1);
            } else {
                oldSize = 0;
            }
            editor.putInt(key + "#LENGTH", newSize);
            int index = 0;
            for (String value : values) {
                editor.putString(key + "[" + (index++) + "]", value);
            }
            // Drops entries left from a larger earlier set: an old size of 5 and a new size of 3
            // remove key[3] and key[4].
            for (; index < oldSize; index++) {
                editor.remove(key + "[" + index + "]");
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
            editor.commit();
        else
            editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Set<String> getStringSet(String key, HashSet<String> defaultValues) {
        Set<String> values = defaultValues;
        if (prefs == null) throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate.");
        SharedPreferences prefs = AppRaterPrefs.prefs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            values = prefs.getStringSet(key, defaultValues);
        } else {
            // Without a length entry the caller's defaults are returned unchanged.
            if (prefs.contains(key + "#LENGTH")) {
                HashSet<String> set = new HashSet<String>();
                int length = prefs.getInt(key + "#LENGTH", -1);
                // A negative stored length yields an empty set.
                if (length >= 0) {
                    for (int i = 0; i < length; i++) {
                        // A missing indexed entry adds null, and duplicates collapse, so the set
                        // can hold fewer items than length.
                        set.add(prefs.getString(key + "[" + i + "]", null));
                    }
                }
                values = set;
            }
        }
        return values;
    }

    /**
     * Leaves pageView null, so onRefresh needs the one-argument constructor.
     */
    public AppRaterPrefs() {
    }
}
