/*
 * Reads configuration with per-key priority: a value stored in a private SharedPreferences file
 * overrides the manifest meta-data for strings and integers, while string arrays and booleans come
 * only from meta-data. The preferences handle is opened once in the constructor, whereas meta-data
 * is fetched again on every call. Failed reads fall back to "", 0, an empty array or the caller's
 * default.
 */
package com.lorvidex.common.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AndroidSharedPreferencesPriorityReader implements ConfiguratorReader{

    private static final String TAG = "AndroidSPPriorityReader";

    private Context mContext;
    private String mPreferencesFileName;
    /**
     * Final and created in the constructor from mPreferencesFileName, so the file being read
     * cannot change afterwards.
     */
    private final SharedPreferences mSharedPreferences;

    public AndroidSharedPreferencesPriorityReader(Context contextParam, String preferencesFileName) {
        mContext = contextParam;
        mPreferencesFileName = preferencesFileName;
        mSharedPreferences = mContext.getSharedPreferences(mPreferencesFileName, Context.MODE_PRIVATE);
    }

    public Bundle getMetadata(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    }

    @Override
    public String readString(String key) {
        String value = "";
        try {
            // contains is checked first so that a stored empty string still wins over meta-data; a
            // stored value of another type makes getString throw, and the catch then returns "".
            if(mSharedPreferences.contains(key)) {
                return  mSharedPreferences.getString(key, "");
            }
            Bundle metaData = getMetadata(mContext);
            if (metaData != null) {
                if (metaData.containsKey(key)){
                    value = metaData.getString(key);
                    if (value == null) {
                        value = "";
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return value;
    }

    @Override
    public int readInteger(String key) {
        int value = 0;
        try {
            // Same priority as readString; a non-int stored under the key throws and yields 0
            // rather than falling through to meta-data.
            if(mSharedPreferences.contains(key)) {
                return  mSharedPreferences.getInt(key, 0);
            }
            Bundle metaData = getMetadata(mContext);
            if (metaData != null) {
                if (metaData.containsKey(key)){
                    value = metaData.getInt(key, 0);
                }
            }
        } catch (Exception ignored) {
        }
        return value;
    }

    @Override
    public String[] readStringArray(String key) {
        String[] value = new String[0];
        try {
            Bundle metaData = getMetadata(mContext);
            if (metaData != null) {
                if (metaData.containsKey(key)){
                    value = mContext.getResources().getStringArray(metaData.getInt(key));
                }
            }
        } catch (Exception ignored) {
        }
        return value;
    }

    @Override
    public boolean readBoolean(String key, boolean defaultValue) {
        Bundle metaData = null;
        try {
            metaData = getMetadata(mContext);
            if (metaData != null && metaData.containsKey(key)) {
                // Unlike AndroidMetaDataReader, the entry is taken as a boolean resource id; an
                // entry that does not resolve to a boolean resource throws, and the method returns
                // defaultValue.
                return mContext.getResources().getBoolean(metaData.getInt(key));
            }
        } catch (Exception ignored) {
        }
        return defaultValue;
    }
}
