/*
 * Looks a key up first in a private SharedPreferences file and, only when that file lacks it, in
 * the manifest meta-data, so a stored preference overrides the manifest value. Every failure path
 * returns "" or 0, the same result as a missing key.
 */
package com.lorvidex.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PreferencesConfigSource implements ConfigSource {
    private Context context;
    private String prefsName;
    private final SharedPreferences prefs;

    public PreferencesConfigSource(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
        // Opened once here and reused by every lookup.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public Bundle readMetaData(Context context)
            throws PackageManager.NameNotFoundException {
        return context
                .getPackageManager()
                .getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
    }

    @Override
    public String getString(String key) {
        try {
            // Presence alone picks the branch: a stored empty string is returned as is and hides
            // any manifest value for that key.
            if(prefs.contains(key)) {
                return prefs.getString(key, "");
            } else {
                Bundle b = readMetaData(context);
                if(b != null && b.containsKey(key)) {
                    String value = b.getString(key);
                    return value != null ? value : "";
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            // Also reached when the stored value has another type, since SharedPreferences getters
            // throw ClassCastException on a type mismatch.
            return "";
        }
    }

    @Override
    public int getInt(String key) {
        try {
            if(prefs.contains(key)) {
                return prefs.getInt(key, 0);
            } else {
                Bundle b = readMetaData(context);
                if(b != null && b.containsKey(key)) {
                    return b.getInt(key, 0);
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
