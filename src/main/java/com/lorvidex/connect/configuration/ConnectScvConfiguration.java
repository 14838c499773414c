/*
 * Reads Connect settings from a ConfigSource and stages them into SharedPreferences under the same
 * keys. Metadata keys (client id, country of site, environment) use namespaced strings, and
 * preference keys (logging level, login activity) use plain ones. Each reader either returns the
 * raw value, throws, or falls back to a caller-supplied default. The put methods only stage
 * changes on the given editor, so the caller must commit or apply them.
 */
package com.lorvidex.connect.configuration;

import android.content.SharedPreferences;

import com.lorvidex.common.exception.ClientIdNotFound;
import com.lorvidex.common.exception.EnvironmentNotFound;

import com.lorvidex.common.config.ConfigSource;
import com.lorvidex.common.environment.Environment;

import okhttp3.logging.HttpLoggingInterceptor;

public class ConnectScvConfiguration {
    private static final String TAG = ConnectScvConfiguration.class.getSimpleName();
    protected ConfigSource reader;

    public ConnectScvConfiguration (ConfigSource reader) {
        this.reader = reader;
    }

    /**
     * Returns whatever the source holds without substituting anything; getClientIdOrThrow also
     * guards against null.
     */
    public String getClientIdOrEmptyString() {
        return reader.getString(MetadataKeys.CLIENT_ID);
    }

    public String getClientIdOrThrow() throws ClientIdNotFound {
        String clientId = getClientIdOrEmptyString();
        if (clientId == null || clientId.isEmpty()) throw new ClientIdNotFound();
        return clientId;
    }

    public String getCountryOfSiteOrEmptyString() {
        return reader.getString(MetadataKeys.COUNTRY_OF_SITE);
    }

    public String getCountryOfSite(String error) {
        String country = reader.getString(MetadataKeys.COUNTRY_OF_SITE);
        // Null or empty yields the given fallback, e.g. "" with fallback "US" returns "US".
        return (country == null || country.isEmpty()) ? error : country;
    }

    public Environment getEnvironment(Environment error) {
        String key = reader.getString(MetadataKeys.ENVIRONMENT);
        Environment environment = error;
        // Matching is case-insensitive on these three words, e.g. "Staging" gives STAGING, while
        // "dev", null or any other text returns the fallback.
        if ("develop".equalsIgnoreCase(key)) {
            environment = Environment.DEV;
        } else if ("staging".equalsIgnoreCase(key)) {
            environment = Environment.STAGING;
        } else if ("production".equalsIgnoreCase(key)) {
            environment = Environment.PRODUCTION;
        }
        return environment;
    }

    public Environment getEnvironmentOrThrow() throws EnvironmentNotFound {
        String key = reader.getString(MetadataKeys.ENVIRONMENT);
        // Only a null key throws here; any other string, even an empty one, is passed to
        // Environment.fromString.
        if (key == null) throw new EnvironmentNotFound();
        return Environment.fromString(key);
    }

    public HttpLoggingInterceptor.Level getLoggingLevel() {
        String levelName = reader.getString(PreferenceKeys.LOGGING_LEVEL);
        HttpLoggingInterceptor.Level level = null;
        if (levelName != null && levelName.length() != 0) {
            try {
                // valueOf matches enum names exactly, e.g. "BODY" gives BODY, but "body" throws
                // and leaves null.
                level = HttpLoggingInterceptor.Level.valueOf(levelName);
            } catch (Exception ignored) {
                // an unknown level name yields null
            }
        }

        return level;
    }

    public String getLoginActivityName() {
        return reader.getString(PreferenceKeys.LOGIN_ACTIVITY);
    }

    /**
     * Metadata keys
     */
    private interface MetadataKeys {

        /** Client Id key */
        String CLIENT_ID = "com.lorvidex.connect.clientId";

        /** Country of Site */
        String COUNTRY_OF_SITE = "com.lorvidex.connect.countryOfSite";

        /** Environment */
        String ENVIRONMENT = "com.lorvidex.connect.environment";

    }

    /**
     * Preference keys
     */
    private interface PreferenceKeys {

        /** Logging level key */
        String LOGGING_LEVEL = "logging_level";

        /** Login Activity key */
        String LOGIN_ACTIVITY = "login_activity";
    }

    public static void putClientId(String clientId, SharedPreferences.Editor editor) {
        editor.putString(ConnectScvConfiguration.MetadataKeys.CLIENT_ID, clientId);
    }

    public static void putCountryOfSite(String countryOfSite, SharedPreferences.Editor editor) {
        editor.putString(ConnectScvConfiguration.MetadataKeys.COUNTRY_OF_SITE, countryOfSite);
    }

    public static void putEnvironment(Environment environment, SharedPreferences.Editor editor) {
        // A null environment stores null, which for SharedPreferences removes the key.
        editor.putString(ConnectScvConfiguration.MetadataKeys.ENVIRONMENT, (environment != null) ? environment.getValue() : null);
    }

    public static void putLoggingLevel(HttpLoggingInterceptor.Level level, SharedPreferences.Editor editor) {
        // Stores the enum name, which getLoggingLevel reads back with valueOf; null removes the
        // key.
        editor.putString(ConnectScvConfiguration.PreferenceKeys.LOGGING_LEVEL, (level != null) ? level.name() : null);
    }

    public static void putLoginActivityName(String loginActivityName, SharedPreferences.Editor editor) {
        editor.putString(ConnectScvConfiguration.PreferenceKeys.LOGIN_ACTIVITY, loginActivityName);
    }
}
