/*
 * Implements KeyValueStore with unencrypted SharedPreferences named after the app's package.
 * Strings that were never written fall back to the manifest's application meta-data. That Bundle
 * is read once, in the constructor, and StoreFactory creates the instances.
 */
package com.lorvidex.confirmed.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Map;

public class SharedPrefsStore implements KeyValueStore {

    private final SharedPreferences prefs;
    private final Bundle metaData;

    SharedPrefsStore(Context context) {
        String key = context.getPackageName();
        if (key == null) {
            throw new NullPointerException("Prefs key may not be null");
        }
        prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        ApplicationInfo app = null;
        // If the package is not found, app stays null, so metaData stays null and unknown string
        // keys return the empty string.
        try {
            app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        metaData = app != null ? app.metaData : null;
    }

    @Override
    public String getString(String key) {
        // A written value takes precedence. For example, a key set both in manifest meta-data and
        // through putString returns the putString value.
        if (prefs.contains(key)) {
            return prefs.getString(key, "");
        }
        // Bundle.getString returns null for a key absent from meta-data. An unknown key therefore
        // yields null when meta-data loaded, but the empty string when it did not.
        return metaData != null ? metaData.getString(key) : "";
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Reads only the preferences; manifest meta-data is not consulted for booleans.
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean clear() {
        // commit() writes synchronously and reports success, unlike the apply() calls used for
        // single edits.
        return prefs.edit().clear().commit();
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
