/*
 * Answers config lookups from the app's manifest meta-data, fetching the whole bundle again on
 * every call. A null bundle, a missing key or any exception gives "" for strings and 0 for ints,
 * so callers cannot tell an absent key from a stored empty or zero value.
 */
package com.lorvidex.common.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestConfigSource implements ConfigSource{
    private Context context;

    public ManifestConfigSource(Context context) {
        this.context = context;
    }

    /**
     * Asks PackageManager for this package's ApplicationInfo with GET_META_DATA; metaData is null
     * when the manifest declares no meta-data.
     */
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
            Bundle b = readMetaData(context);
            if(b != null && b.containsKey(key)) {
                String value = b.getString(key);
                return value != null ? value : "";
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getInt(String key) {
        try {
            Bundle b = readMetaData(context);
            if(b != null && b.containsKey(key)) {
                // If the entry holds a value that is not an int, Bundle.getInt returns the default
                // 0.
                return b.getInt(key, 0);
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
