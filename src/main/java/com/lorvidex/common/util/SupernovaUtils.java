/*
 * Builds a SupernovaConfiguration over an AndroidMetaDataReader. The reader gets the application
 * context when getApplicationContext returns non-null, and the passed context otherwise.
 */
package com.lorvidex.common.util;

import android.content.Context;

import com.lorvidex.common.configuration.AndroidMetaDataReader;
import com.lorvidex.common.configuration.SupernovaConfiguration;

public class SupernovaUtils {
    /**
     * @param context Context
     * @return Instance of SupernovaConfigurationReader
     */
    public static SupernovaConfiguration getSupernovaConfigurationReader(Context context) {
        return new SupernovaConfiguration(new AndroidMetaDataReader(getBaseContext(context)));
    }

    private static Context getBaseContext(Context context) {
        // Falls back to the given context when it has no application context, so a non-null
        // argument always yields a non-null context.
        return context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
