/*
 * Reads SDK settings from a ConfigSource by fixed keys and turns some of them into typed values
 * with fallbacks: service codes, Environment, logging level and token-manager id. Getters are
 * instance methods over the reader passed to the constructor. The static put methods write a
 * subset of the same keys, plus the login-activity key, into a caller's SharedPreferences editor
 * and commit each write at once. Missing values are handled per getter: some fall back to a caller
 * default, some throw, some return null, and the rest pass on whatever the reader gives.
 */
package com.lorvidex.connectcore.configuration;

import android.content.SharedPreferences;
import android.util.Log;

import com.lorvidex.common.config.ConfigSource;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.exception.ClientIdNotFound;
import com.lorvidex.common.exception.EnvironmentNotFound;
import com.lorvidex.common.util.Strings;
import com.lorvidex.connectcore.Connect;

import okhttp3.logging.HttpLoggingInterceptor;

public class ConnectConfiguration {
    /**
     * Public name for a preferences file; nothing here opens it, since the put methods take an
     * editor from the caller.
     */
    public static final String PREFERENCES_NAME = "connect_prefs";

    private static final String TAG = ConnectConfiguration.class.getSimpleName();

    /**
     * Source of every getter's value; protected, so subclasses can read through the same reader.
     */
    protected ConfigSource reader;

    public ConnectConfiguration(ConfigSource reader) {
        this.reader = reader;
    }

    public int getService() {
        String service = reader.getString(MetadataKeys.SERVICE);
        // Maps the text setting to a service code: "scv" gives Connect.SERVICE_SCV, "cloud" gives
        // Connect.SERVICE_CLOUD, and any other value, including a different case such as "Cloud",
        // gives -1.
        return (service.equals("scv")) ? Connect.SERVICE_SCV :
               (service.equals("cloud")) ? Connect.SERVICE_CLOUD :
                                           -1;
    }

    public int getSocketTimeout() {
        // Passes the reader's int through without converting units or checking the range;
        // getConnectionTimeout does the same.
        return reader.getInt(MetadataKeys.SOCKET_TIMEOUT);
    }

    public int getConnectionTimeout() {
        return reader.getInt(MetadataKeys.CONNECTION_TIMEOUT);
    }

    public String getAccountTypeOrEmptyString() {
        return reader.getString(MetadataKeys.ACCOUNT_TYPE);
    }

    public String getObsoleteAccountTypeOrEmptyString() {
        return reader.getString(MetadataKeys.ACCOUNT_TYPE_OBSOLETE);
    }

    public String getScvLoadProxyUrlOrEmptyString() {
        return reader.getString(MetadataKeys.SCV_LOAD_PROXY_URL);
    }

    public String getPfLoadProxyUrlOrEmptyString() {
        return reader.getString(MetadataKeys.PF_LOAD_PROXY_URL);
    }

    public String getLoadProxyAppId() {
        return reader.getString(MetadataKeys.LOAD_PROXY_APP_ID);
    }

    public String getLoadProxyAppKey() {
        return reader.getString(MetadataKeys.LOAD_PROXY_APP_KEY);
    }

    public String getClientIdOrEmptyString() {
        return reader.getString(MetadataKeys.CLIENT_ID);
    }

    public String getClientSecretOrEmptyString() {
        return reader.getString(MetadataKeys.CLIENT_SECRET);
    }

    public String getClientIdOrThrow() throws ClientIdNotFound {
        String clientId = getClientIdOrEmptyString();

        // Both a null and an empty id throw ClientIdNotFound, so a caller that gets a value back
        // always has a non-empty id.
        if ((clientId == null) || clientId.isEmpty())
            throw new ClientIdNotFound();

        return clientId;
    }

    public String getCountryOfSiteOrEmptyString() {
        return reader.getString(MetadataKeys.COUNTRY_OF_SITE);
    }

    public String getLegalEntityOrEmptyString() {
        return reader.getString(MetadataKeys.LEGAL_ENTITY);
    }

    public String getSourceId() {
        return reader.getString(MetadataKeys.SOURCE_ID);
    }

    public String getCountryOfSite(String defaultCountry) {
        String country = reader.getString(MetadataKeys.COUNTRY_OF_SITE);
        // Null and empty both count as missing: with "" stored and "DE" passed, the result is
        // "DE".
        return (country != null) && !country.isEmpty() ? country : defaultCountry;
    }

    public Environment getEnvironment(Environment defaultEnvironment) {
        String env = reader.getString(MetadataKeys.ENVIRONMENT);
        // Only null falls back to the default; an empty string is still handed to
        // Environment.fromString, unlike getCountryOfSite, which treats empty as missing.
        return (env != null) ? Environment.fromString(env) : defaultEnvironment;
    }

    public Environment getEnvironmentOrThrow() throws EnvironmentNotFound {
        String env = reader.getString(MetadataKeys.ENVIRONMENT);

        // Throws only when the setting is null; what an empty or unknown name gives depends on
        // Environment.fromString.
        if (env == null)
            throw new EnvironmentNotFound();

        return Environment.fromString(env);
    }

    public HttpLoggingInterceptor.Level getLoggingLevel() {
        String levelAsString = reader.getString(MetadataKeys.LOGGING_LEVEL);
        // Settings that Strings.isEmpty accepts skip parsing and end at the null return below.
        if (!Strings.isEmpty(levelAsString)) {
            try {
                // valueOf needs the exact constant name, e.g. "BODY". A value like "body" throws
                // IllegalArgumentException, which is logged, and the method then returns null, the
                // same result as no level being configured.
                return HttpLoggingInterceptor.Level.valueOf(levelAsString);
            } catch (Exception ex) {
                Log.e(TAG, "error parsing logging level", ex);
            }
        }
        return null;
    }

    public String getAccessTokenManagerId(String defaultId) {
        String managerId = reader.getString(MetadataKeys.ACCESS_TOKEN_MANAGER_ID);

        // Only the exact values "ref" and "jwt" replace the default: with "xyz" stored and "jwt"
        // passed, the result is still "jwt".
        if (!Strings.isEmpty(managerId)) {
            if (managerId.equals("ref")) {
                defaultId = "ref";
            }
            else if (managerId.equals("jwt")) {
                defaultId = "jwt";
            }
        }

        return defaultId;
    }

    public String getLoginActivityName() {
        // Reads the login activity under a plain preference key rather than one with the
        // com.lorvidex.connect prefix, matching putLoginActivityName.
        return reader.getString(PreferenceKeys.LOGIN_ACTIVITY);
    }

    public String getCrmPushAppId() {
        return reader.getString(MetadataKeys.CRM_PUSH_APP_ID);
    }

    public String getCrmPushAppKey() {
        return reader.getString(MetadataKeys.CRM_PUSH_APP_KEY);
    }

    public String getValidatorId() {
        return reader.getString(MetadataKeys.VALIDATOR_ID);
    }

    public String getBaseUrl() {
        return reader.getString(MetadataKeys.BASE_URL);
    }

    /**
     * Scheme, host and port that replace the environments' hosts, e.g. "http://127.0.0.1:8766";
     * empty keeps them.
     */
    public String getServiceHost() {
        return reader.getString(MetadataKeys.SERVICE_HOST);
    }

    public String getResetPasswordBaseUrl() {
        return reader.getString(MetadataKeys.RESET_PASSWORD_BASE_URL);
    }

    public String getResetPasswordCommunicationLanguage() {
        return reader.getString(MetadataKeys.RESET_PASSWORD_COMMUNICATION_LANGUAGE);
    }

    public String getScope() {
        String scope = reader.getString(MetadataKeys.SCOPE);
        // Turns an empty scope into null, so callers only need a null check to know no scope was
        // set.
        return Strings.isEmpty(scope) ? null : scope;
    }

    public String getNewsletterDomain() {
        return reader.getString(MetadataKeys.NEWSLETTER_DOMAIN);
    }

    public String getNewsletterLanguage() {
        return reader.getString(MetadataKeys.NEWSLETTER_LANGUAGE);
    }

    // ------------------------------------------------------------------------------------------
    // Metadata
    // ------------------------------------------------------------------------------------------

    private interface MetadataKeys {
        /**
         * Keys for the ConfigSource getters; the static put methods below write some of these same
         * keys, so renaming one changes where both sides look.
         */
        String BASE_URL = "com.lorvidex.connect.base_url";
        String SERVICE_HOST = "com.lorvidex.connect.serviceHost";
        String ACCOUNT_TYPE = "com.lorvidex.connect.accountType";
        String SCV_LOAD_PROXY_URL = "com.lorvidex.connect.scvLoadProxy";
        String PF_LOAD_PROXY_URL = "com.lorvidex.connect.pfLoadProxy";
        String LOAD_PROXY_APP_ID = "com.lorvidex.connect.loadProxyAppId";
        String LOAD_PROXY_APP_KEY = "com.lorvidex.connect.loadProxyAppKey";
        String COUNTRY_OF_SITE = "com.lorvidex.connect.countryOfSite";
        String LEGAL_ENTITY = "com.lorvidex.connect.legalEntity";
        String SOURCE_ID = "com.lorvidex.connect.sourceId";
        String CLIENT_ID = "com.lorvidex.connect.clientId";
        String CLIENT_SECRET = "com.lorvidex.connect.clientSecret";
        String LOGGING_LEVEL = "com.lorvidex.connect.logging_level";
        String ACCOUNT_TYPE_OBSOLETE = "com.lorvidex.connect.accountTypeObsolete";
        String ENVIRONMENT = "com.lorvidex.connect.environment";
        String SOCKET_TIMEOUT = "com.lorvidex.connect.socketTimeout";
        String CONNECTION_TIMEOUT = "com.lorvidex.connect.connectionTimeout";
        String VALIDATOR_ID = "com.lorvidex.connect.validatorId";
        String ACCESS_TOKEN_MANAGER_ID = "com.lorvidex.connect.access_token_manager_id";
        String SCOPE = "com.lorvidex.connect.scope";
        String SERVICE = "com.lorvidex.connect.service";
        String CRM_PUSH_APP_ID = "com.lorvidex.connect.crmPushAppId";
        String CRM_PUSH_APP_KEY = "com.lorvidex.connect.crmPushAppKey";
        String RESET_PASSWORD_BASE_URL = "com.lorvidex.connect.resetpassword.baseUrl";
        String RESET_PASSWORD_COMMUNICATION_LANGUAGE = "com.lorvidex.connect.resetpassword.communicationLanguage";

        String NEWSLETTER_DOMAIN = "com.lorvidex.connect.newsLetterDomain";
        String NEWSLETTER_LANGUAGE = "com.lorvidex.connect.newsLetterLanguage";
    }

    // ------------------------------------------------------------------------------------------
    // Preferences
    // ------------------------------------------------------------------------------------------

    private interface PreferenceKeys {
        /**
         * The one key kept outside MetadataKeys, used only by getLoginActivityName and
         * putLoginActivityName.
         */
        String LOGIN_ACTIVITY = "login_activity";
    }

    /**
     * Each put method calls commit() on the caller's editor, which writes synchronously and also
     * commits any other edits pending on that editor.
     */
    public static void putClientId(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.CLIENT_ID, value).commit();
    }

    public static void putCountryOfSite(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.COUNTRY_OF_SITE, value).commit();
    }

    public static void putEnvironment(Environment value, SharedPreferences.Editor editor) {
        // A null environment is stored as a null string, which SharedPreferences treats as
        // removing the key; otherwise the Environment's getValue text is stored.
        editor.putString(MetadataKeys.ENVIRONMENT, (value != null) ? value.getValue() : null)
              .commit();
    }

    public static void putLoggingLevel(HttpLoggingInterceptor.Level value, SharedPreferences.Editor editor) {
        // Stores the enum constant's name(), the same form getLoggingLevel parses back with
        // valueOf, so a stored level round-trips.
        editor.putString(MetadataKeys.LOGGING_LEVEL, (value != null) ? value.name() : null).commit();
    }

    public static void putLoginActivityName(String value, SharedPreferences.Editor editor) {
        editor.putString(PreferenceKeys.LOGIN_ACTIVITY, value).commit();
    }

    public static void putCrmPushAppId(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.CRM_PUSH_APP_ID, value).commit();
    }

    public static void putCrmPushAppKey(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.CRM_PUSH_APP_KEY, value).commit();
    }

    public static void putLegalEntity(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.LEGAL_ENTITY, value).commit();
    }
    
    public static void putBaseUrl(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.BASE_URL, value).commit();
    }

    public static void putScope(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.SCOPE, value).commit();
    }

    public static void putNewsletterDomain(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.NEWSLETTER_DOMAIN, value).commit();
    }

    public static void putNewsletterLanguage(String value, SharedPreferences.Editor editor) {
        editor.putString(MetadataKeys.NEWSLETTER_LANGUAGE, value).commit();
    }
}
