/*
 * Extra keys: some are bare words, and the rest are prefixed with the class name.
 */
package com.lorvidex.confirmed.data.constants;

/**
 * Keys for passing data between different classes via Intent.
 */
public class IntentKeys {
    /**
     * These four have no prefix, so any other code that uses a key such as "store" shares the same
     * key.
     */
    public static final String KEY_STORE = "store";
    public static final String CONSENT = "consent";
    public static final String PROVINCES = "provinces";
    public static final String CITIES = "cities";

    /**
     * Prefixed keys such as "IntentKeys.error_code" never equal BundleKeys values, even where the
     * suffix is similar.
     */
    public static final String ERROR_CODE = "IntentKeys.error_code";
    public static final String ERROR_REASON = "IntentKeys.error_reason";
    public static final String RESERVATION_ID = "IntentKeys.reservation_id";
    public static final String LOCATION_ID = "IntentKeys.location_id";
    public static final String LOCALE = "IntentKeys.locale";
}
