/*
 * Adds user-authentication settings on top of SupernovaConfiguration, reading keys from its own
 * MetadataKeys through the same reader the base class holds. Integer and string getters pass on
 * the reader's 0 or "", the proxy getters turn an empty string into null so callers can test for
 * absence with a null check, and boolean getters fall back to a default when the flag cannot be
 * read.
 */
package com.lorvidex.common.configuration;

@SuppressWarnings("unused")
public class UserAuthenticationConfiguration extends SupernovaConfiguration {

    /**
     * Within this class the simple name MetadataKeys refers to this interface and hides
     * SupernovaConfiguration.MetadataKeys, so base keys must be qualified with the base class
     * name.
     */
    public interface MetadataKeys {
        String LOYALTY_LEGAL_AGE = "com.lorvidex.ua.loyalty_legal_age";
        String RESET_PASSWORD_BASE_URL = "com.lorvidex.ua.resetPasswordBaseURL";
        String COMMUNICATION_LANGUAGE = "com.lorvidex.ua.communicationLanguage";
        String ACCOUNT_EVOLUTION_BASE_URL = "com.lorvidex.ua.account_evolution_base_url";
        String ACCOUNT_EVOLUTION_URL = "accountEvolutionUrl";
        String USE_LOAD_PROXY = "com.lorvidex.ua.user_load_proxy";

        String PROXY_APP_ID = "com.lorvidex.ua.proxy_app_id";
        String PROXY_APP_KEY = "com.lorvidex.ua.proxy_app_key";
        String PROXY_PF_URL = "com.lorvidex.ua.proxy_pf_url";
        String PROXY_SCV_URL = "com.lorvidex.ua.proxy_scv_url";
        String PROXY_IGNORE_IF_GET_KEYS_ERROR = "com.lorvidex.ua.ignore_proxy_if_get_keys_error";
    }

    /**
     * Holds the same object as the inherited reader field, so getters using either one read the
     * same source.
     */
    private final ConfiguratorReader mReader;

    public UserAuthenticationConfiguration(ConfiguratorReader reader) {
        super(reader);
        mReader = reader;
    }

    public int getLoyaltyLegalAgeOrZero() {
        return mReader.readInteger(MetadataKeys.LOYALTY_LEGAL_AGE);
    }

    public String getResetPasswordBaseURLOrEmptyString() {
        return mReader.readString(MetadataKeys.RESET_PASSWORD_BASE_URL);
    }

    public String getAccountEvolutionUrlOrEmptyString() {
        // Uses the inherited reader, the same object as mReader; this key carries no package-style
        // prefix, unlike the others in this interface.
        return reader.readString(MetadataKeys.ACCOUNT_EVOLUTION_URL);
    }

    public String getBaseUrlForAccountEvolutionOrEmptyString() {
        return mReader.readString(MetadataKeys.ACCOUNT_EVOLUTION_BASE_URL);
    }

    public String getCommunicationLanguageOrEmptyString() {
        return mReader.readString(MetadataKeys.COMMUNICATION_LANGUAGE);
    }

    public boolean getLoadProxy() {
        // Returns false when the flag is absent or cannot be read.
        return mReader.readBoolean(MetadataKeys.USE_LOAD_PROXY, false);
    }

    public String getProxyAppIdOrNull() {
        String appId = mReader.readString(MetadataKeys.PROXY_APP_ID);
        // A null or empty value from the reader both become null, e.g. a missing key read as ""
        // returns null; the three proxy getters below behave the same way.
        if (appId != null && !appId.isEmpty()) {
            return appId;
        }
        return null;
    }

    public String getProxyAppKeyOrNull() {
        String appKey = mReader.readString(MetadataKeys.PROXY_APP_KEY);
        if (appKey != null && !appKey.isEmpty()) {
            return appKey;
        }
        return null;
    }

    public String getPFProxyURLOrNull() {
        String proxyUrl = mReader.readString(MetadataKeys.PROXY_PF_URL);
        if (proxyUrl != null && !proxyUrl.isEmpty()) {
            return proxyUrl;
        }
        return null;
    }

    public String getSCVProxyURLOrNull() {
        String scvUrl = mReader.readString(MetadataKeys.PROXY_SCV_URL);
        if (scvUrl != null && !scvUrl.isEmpty()) {
            return scvUrl;
        }
        return null;
    }

    public boolean getIgnoreProxyIfGetKeysError(boolean defaultValue) {
        // Passes the caller's default straight to the reader, so how an absent flag is treated
        // depends on the reader's readBoolean.
        return mReader.readBoolean(MetadataKeys.PROXY_IGNORE_IF_GET_KEYS_ERROR, defaultValue);
    }

}
