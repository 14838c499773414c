package com.lorvidex.confirmed.data.service;

import android.content.Context;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.connectcore.Connect;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * {@link ConnectProvider} provides a method {@link #getConnect} to
 * retrieve the {@link Connect} object built from the Connect configuration.
 * The object is rebuilt when one of the configuration values has changed.
 * <p>
 * Connect configuration values are loaded in the constructor, which is called by dagger.
 */
public class ConnectProvider implements SessionStore {
    /**
     * HTTP logging level for Connect.
     */
    private static final HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;

    /**
     * Android application context.
     */
    private final Context context;

    /**
     * Connect object, built when needed.
     */
    private Connect connect;

    /**
     * Flag for rebuilding stale Connect object when a configuration value has changed.
     */
    private boolean dirty = true;

    // Connect parameters:

    /**
     * Validator ID from Connect configuration.
     */
    private String validatorId;

    /**
     * Country code from Connect configuration.
     */
    private String countryCode;

    /**
     * Legal entity from Connect configuration.
     */
    private String legal;

    /**
     * Client ID from Connect configuration.
     */
    private String clientId;

    /**
     * Environment identifier from Connect configuration.
     */
    private Environment environment;

    /**
     * Default ConnectProvider instance constructor for dagger.
     *
     * @param context application context for Connect object
     * @param prefs   key value store to load Connect configuration from
     */
    ConnectProvider(Context context, KeyValueStore prefs) {
        this.context = context;
        validatorId = prefs.getString("com.lorvidex.confirmed.validatorId");
        countryCode = prefs.getString("com.lorvidex.confirmed.countryCode");
        legal = prefs.getString("com.lorvidex.confirmed.legal");
        clientId = prefs.getString("com.lorvidex.confirmed.clientId");

        // the stored index carries a one-character prefix before the number
        String envIndex = prefs.getString("com.lorvidex.confirmed.environmentIndex");
        // Throws NumberFormatException if the text after the first character is not an integer,
        // and ArrayIndexOutOfBoundsException if the number falls outside Environment.values(). For
        // example, a stored "x2" selects values()[2].
        environment = Environment.values()[Integer.parseInt(envIndex.substring(1, envIndex.length()))];
    }

    /**
     * Get Connect object.
     *
     * @return the Connect object with the latest configuration
     */
    @Override
    public Connect getConnect() {
        // The null check covers the first call; after that, only a setter that changed a value
        // forces a rebuild.
        if (dirty || connect == null) {
            // If createConnect throws, this flag is already false, so the next call rebuilds only
            // if connect is still null.
            dirty = false;

            connect = createConnect();
        }
        return connect;
    }

    /**
     * Access token of the current Connect session.
     */
    @Override
    public String getAuthToken() {
        // Goes through getConnect, so any pending configuration change is applied before the token
        // is read.
        return getConnect().getSession().getAccessToken();
    }

    @Override
    public void setValidatorId(String validatorId) {
        // Marks the object stale only when the value really changes, so repeating the same value
        // keeps the cached Connect. A null argument throws NullPointerException.
        dirty |= !validatorId.equals(this.validatorId);

        this.validatorId = validatorId;
    }

    @Override
    public void setCountryCode(String countryCode) {
        // Same rule as setValidatorId: an unchanged value does not force a rebuild.
        dirty |= !countryCode.equals(this.countryCode);

        this.countryCode = countryCode;
    }

    @Override
    public void setLegalEntity(String legalEntity) {
        // The same change-only rule applies here; the |= keeps any rebuild already pending from an
        // earlier setter.
        dirty |= !legalEntity.equals(legal);

        legal = legalEntity;
    }

    /**
     * Builds a Connect object from the current configuration.
     *
     * @return connect object with the latest configuration
     */
    private Connect createConnect() {

        // The logged values must match the builder calls below to describe the object that is
        // actually built.
        Logger.logDebug("Creating Connect: {\n"
                + "\tservice='1'\n"
                + "\tclientId='" + clientId + "'\n"
                + "\tvalidatorId='" + validatorId + "'\n"
                + "\tcountryOfSite='" + countryCode + "'\n"
                + "\tlegalEntity='" + legal + "'\n"
                + "\tsetEnvironment='" + environment + "'\n"
                + "\tloggingLevel='" + loggingLevel + "'\n"
                + "\taccessTokenManagerId='jwt'\n"
                + "}");

        return new Connect.Builder(context)
                .setService(Connect.SERVICE_SCV)
                .setClientId(clientId)
                .setValidatorId(validatorId)
                .setCountryOfSite(countryCode)
                .setLegalEntity(legal)
                .setEnvironment(environment)
                .setLoggingLevel(loggingLevel)
                .setSourceId("1960")
                .setAccessTokenManagerId("jwt")
                .build();
    }
}
