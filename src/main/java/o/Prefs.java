/*
 * Wraps the default shared preferences in static getters and setters, and each call goes through
 * one check that iniPrefs has stored them. Writes use apply().
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences behind static calls. iniPrefs(context) must run first (the
 * Application does it in onCreate).
 */
public final class Prefs {

    /**
     * Public and not final, so code can read or replace the preferences directly and skip get()'s
     * check.
     */
    public static SharedPreferences prefs;

    private Prefs() {
    }

    public static void iniPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private static SharedPreferences get() {
        // Any read or write made before iniPrefs fails here with a clear message instead of a null
        // pointer deeper down.
        if (prefs == null)
            throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate.");
        return prefs;
    }

    public static boolean contains(String key) {
        return get().contains(key);
    }

    public static int getInt(String key, int defValue) {
        return get().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return get().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    /**
     * apply() changes the in-memory values at once and writes to disk in the background, so a read
     * right after sees the value but a failed write is not reported.
     */
    public static void putInt(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }
}
