/*
 * Maps named configuration keys onto a ConfiguratorReader and turns its raw results into typed
 * settings. A setting can have a raw getter that passes on the reader's "" or 0 for a missing
 * value, an OrThrow variant that raises a dedicated exception when that value is empty or zero, or
 * a variant that substitutes a caller-supplied default. Every getter goes through the reader on
 * each call, so results reflect what the reader's source holds at that moment. Subclasses reach
 * the same reader through the protected field.
 */
package com.lorvidex.common.configuration;

import com.lorvidex.common.exception.AppUrlNotFound;
import com.lorvidex.common.exception.ClientIdNotFound;
import com.lorvidex.common.exception.CountryOfSiteNotFound;
import com.lorvidex.common.exception.EnvironmentNotFound;
import com.lorvidex.common.exception.NewsletterTypeIdNotFound;
import com.lorvidex.common.exception.SourceIdNotFound;
import com.lorvidex.common.exception.ValidatorIdNotFound;
import com.lorvidex.common.model.Environment;
import com.lorvidex.common.util.TextUtils;

@SuppressWarnings("unused")
public class SupernovaConfiguration {

    /**
     * Protected so subclasses such as UserAuthenticationConfiguration can read keys of their own.
     */
    protected ConfiguratorReader reader;

    public SupernovaConfiguration(ConfiguratorReader configuratorReader) {
        reader = configuratorReader;
    }

    /**
     * Key names looked up in the reader's source; interface fields are implicitly public static
     * final constants.
     */
    public interface MetadataKeys {
        String CLIENT_ID = "clientId";
        String SOURCE = "source";
        String NEWSLETTER_TYPE_ID = "newsletterTypeId";
        String ENVIRONMENT = "environment";
        String APP_URL = "appUrl";
        String AUTHORIZATION_URL = "authorizationUrl";
        String VALIDATOR_ID = "validatorId";
        String COUNTRY_OF_SITE = "countryOfSite";
        String CONNECTION_TIMEOUT = "connectionTimeout";
        String SOCKET_TIMEOUT = "socketTimeout";
        String BASE_URL = "baseUrl";
        String RESOURCE_OWNER_URL = "resource_owner_url";
        String LOGOUT_URL = "logout_url";
        String EMAIL_DATA = "com.lorvidex.qr.emailDetails";
    }

    public String getClientIdOrEmptyString() {
        return reader.readString(MetadataKeys.CLIENT_ID);
    }

    /**
     * Throws when TextUtils.isEmpty reports the client id empty, which covers the reader's "" for
     * a missing key.
     */
    public String getClientIdOrThrow() throws ClientIdNotFound {
        String clientId = getClientIdOrEmptyString();
        if (TextUtils.isEmpty(clientId)) {
            throw new ClientIdNotFound();
        }
        return clientId;
    }

    public String getSourceOrEmptyString() {
        String source = reader.readString(MetadataKeys.SOURCE);
        // A numeric entry comes back from readString as "", so the integer read is used next, e.g.
        // 123 gives "123". The reader's 0 means unset, so if neither is set the result is empty.
        int sourceId = reader.readInteger(MetadataKeys.SOURCE);
        return !source.isEmpty() ? source : sourceId != 0 ? String.format("%d", sourceId) : "";
    }

    /**
     * Builds on getSourceOrEmptyString, so a numeric source such as 123 passes as "123" and only
     * an entry that is absent, empty or 0 throws.
     */
    public String getSourceOrThrow() throws SourceIdNotFound {
        String source = getSourceOrEmptyString();
        if (TextUtils.isEmpty(source)) {
            throw new SourceIdNotFound();
        }
        return source;
    }

    public int getNewsletterTypeIdOrZero() {
        return reader.readInteger(MetadataKeys.NEWSLETTER_TYPE_ID);
    }

    public int getNewsletterTypeId() throws NewsletterTypeIdNotFound {
        int newsletterTypeId = getNewsletterTypeIdOrZero();
        // Zero is also what the readers return for an absent or non-integer entry, so an explicit
        // 0 counts as missing too.
        if (newsletterTypeId == 0) {
            throw new NewsletterTypeIdNotFound();
        }
        return newsletterTypeId;
    }

    /**
     * Matching ignores case, e.g. "Staging" gives STAGING; any other text, including "" for a
     * missing key, returns defaultValue.
     */
    public Environment getEnvironment(Environment defaultValue) {
        String environment = reader.readString(MetadataKeys.ENVIRONMENT);
        if ("dev".equalsIgnoreCase(environment)) {
            return Environment.DEV;
        } else if ("staging".equalsIgnoreCase(environment)) {
            return Environment.STAGING;
        } else if ("production".equalsIgnoreCase(environment)) {
            return Environment.PRODUCTION;
        }
        return defaultValue;
    }

    /**
     * Same matching as getEnvironment, but an unrecognised or missing value throws
     * EnvironmentNotFound instead of using a default.
     */
    public Environment getEnvironmentOrThrow() throws EnvironmentNotFound {
        String environment = reader.readString(MetadataKeys.ENVIRONMENT);
        if ("dev".equalsIgnoreCase(environment)) {
            return Environment.DEV;
        } else if ("staging".equalsIgnoreCase(environment)) {
            return Environment.STAGING;
        } else if ("production".equalsIgnoreCase(environment)) {
            return Environment.PRODUCTION;
        }
        throw new EnvironmentNotFound();
    }

    public String getAppUrlOrEmptyString() {
        return reader.readString(MetadataKeys.APP_URL);
    }

    /**
     * Throws AppUrlNotFound on an empty value; the validator and country-of-site OrThrow getters
     * below apply the same check with their own exceptions.
     */
    public String getAppUrlOrThrow() throws AppUrlNotFound {
        String appUrl = getAppUrlOrEmptyString();
        if (TextUtils.isEmpty(appUrl)) {
            throw new AppUrlNotFound();
        }
        return appUrl;
    }

    public String getValidatorIdOrEmptyString() {
        return reader.readString(MetadataKeys.VALIDATOR_ID);
    }

    public String getValidatorIdOrThrow() throws ValidatorIdNotFound {
        String validatorId = getValidatorIdOrEmptyString();
        if (TextUtils.isEmpty(validatorId)) {
            throw new ValidatorIdNotFound();
        }
        return validatorId;
    }

    public String getCountryOfSiteOrEmptyString() {
        return reader.readString(MetadataKeys.COUNTRY_OF_SITE);
    }

    /**
     * Returns secondaryCountry unchanged, whatever it holds, whenever the configured country is
     * empty.
     */
    public String getCountryOfSite(String secondaryCountry) {
        String primaryCountry = reader.readString(MetadataKeys.COUNTRY_OF_SITE);
        if (TextUtils.isEmpty(primaryCountry)) {
            return secondaryCountry;
        }
        return primaryCountry;
    }

    /**
     * Reads the EMAIL_DATA key despite the local variable's name; an empty result gives
     * defaultString.
     */
    public String getEmailDetails(String defaultString) {
        String primaryCountry = reader.readString(MetadataKeys.EMAIL_DATA);
        if (TextUtils.isEmpty(primaryCountry)) {
            return defaultString;
        }
        return primaryCountry;
    }

    /**
     * Unlike getCountryOfSite there is no fallback here; an empty configured value throws
     * CountryOfSiteNotFound.
     */
    public String getCountryOfSiteOrThrow() throws CountryOfSiteNotFound {
        String countryOfSite = getCountryOfSiteOrEmptyString();
        if (TextUtils.isEmpty(countryOfSite)) {
            throw new CountryOfSiteNotFound();
        }
        return countryOfSite;
    }

    /**
     * 0 from the reader means unset, so defaultConnectionTimeout is used; any non-zero value,
     * including a negative one, is returned as configured.
     */
    public int getConnectionTimeout(int defaultConnectionTimeout) {
        int connectionTimeout = reader.readInteger(MetadataKeys.CONNECTION_TIMEOUT);
        if (connectionTimeout == 0) {
            return defaultConnectionTimeout;
        }
        return connectionTimeout;
    }

    /**
     * Same rule as getConnectionTimeout, e.g. an absent key with a default of 30000 reads as 0 and
     * returns 30000.
     */
    public int getSocketTimeout(int defaultSocketTimeout) {
        int socketTimeout = reader.readInteger(MetadataKeys.SOCKET_TIMEOUT);
        if (socketTimeout == 0) {
            return defaultSocketTimeout;
        }
        return socketTimeout;
    }

    public String getBaseUrl(String baseUrlAlternative) {
        String baseUrl = reader.readString(MetadataKeys.BASE_URL);
        // A null or empty string from the reader selects the alternative.
        return TextUtils.isEmpty(baseUrl) ? baseUrlAlternative : baseUrl;
    }

    /**
     * Like getBaseUrl, null or empty selects defaultValue. The same holds for the logout and
     * authorization URLs below.
     */
    public String getResourceOwnerUrl(String defaultValue) {
        String resourceOwnerUrl = reader.readString(MetadataKeys.RESOURCE_OWNER_URL);
        if (!TextUtils.isEmpty(resourceOwnerUrl)) {
            return resourceOwnerUrl;
        }
        return defaultValue;
    }

    public String getLogourUrl(String defaultValue) {
        String logoutUrl = reader.readString(MetadataKeys.LOGOUT_URL);
        if (!TextUtils.isEmpty(logoutUrl)) {
            return logoutUrl;
        }
        return defaultValue;
    }

    public String getAuthorizationUrl(String defaultValue) {
        String authenticationUrl = reader.readString(MetadataKeys.AUTHORIZATION_URL);
        if (!TextUtils.isEmpty(authenticationUrl)) {
            return authenticationUrl;
        }
        return defaultValue;
    }
}
