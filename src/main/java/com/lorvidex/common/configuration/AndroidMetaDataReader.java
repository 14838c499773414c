/*
 * Reads typed values from the application's manifest meta-data, turning a missing key, a missing
 * bundle or a failed lookup into a fixed default instead of an exception. Every read method calls
 * getMetadata again, so nothing is cached and each call queries the package manager.
 */
package com.lorvidex.common.configuration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AndroidMetaDataReader implements ConfiguratorReader {

    private Context context;

    public AndroidMetaDataReader(Context contextParam) {
        context = contextParam;
    }

    /**
     * Uses the Context argument, not the field; the returned bundle is null when the manifest
     * declares no meta-data.
     */
    public Bundle getMetadata(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(
        context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    }

        public String readString(String key) {
            String value = "";
            try {
                Bundle metaData = getMetadata(context);
                if (metaData != null) {
                    if (metaData.containsKey(key)){
                        value = metaData.getString(key);
                        // Bundle.getString yields null for a key holding a non-string value, such
                        // as an integer, so that case also ends as "".
                        if (value == null) {
                            value = "";
                        }
                    }
                }
            } catch (Exception ignored) {
            }

        return value;
    }

    public int readInteger(String key) {
        int value = 0;
        try {
            Bundle metaData = getMetadata(context);
            if (metaData != null) {
                if (metaData.containsKey(key)){
                    // A value of another type also gives 0 here, so a result of 0 can't be told
                    // apart from an absent or zero entry.
                    value = metaData.getInt(key, 0);
                }
            }
        } catch (Exception ignored) {
        }
        return value;
    }

    public String[] readStringArray(String key) {
        String[] value = new String[0];
        try {
            Bundle metaData = getMetadata(context);
            if (metaData != null) {
                if (metaData.containsKey(key)){
                    // The meta-data entry is taken as the resource id of a string-array; an
                    // unknown id throws, and the catch turns that into the empty array.
                    value = context.getResources().getStringArray(metaData.getInt(key));
                }
            }
        } catch (Exception ignored) {
        }
        return value;
    }

        public boolean readBoolean(String key, boolean defaultValue){
            boolean result = defaultValue;

            try {
                Bundle metaData = getMetadata(context);
                if (metaData != null) {
                    // No containsKey check is needed because getBoolean returns defaultValue for
                    // an absent or non-boolean entry; only NameNotFoundException is caught here.
                    result = metaData.getBoolean(key, defaultValue);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return result;
        }
}
