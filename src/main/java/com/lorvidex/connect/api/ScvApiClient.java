/*
 * Builds Retrofit ScvApi instances that talk to the base URL chosen by an Environment, over an
 * OkHttp client whose first interceptor stamps client id and country of site into each request
 * body. Settings flow from Builder, or from PersistentBuilder, into the client. PersistentBuilder
 * seeds them from ConnectScvConfiguration and saves them to shared preferences. build() rejects a
 * missing environment, client id or country of site. newBuilder copies the settings back into a
 * builder to derive a variant, and each call to api() assembles a new HTTP client and Retrofit
 * instance from the stored settings.
 */
package com.lorvidex.connect.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvidex.common.exception.EnvironmentNotFound;
import com.lorvidex.connect.configuration.ConnectScvConfiguration;
import com.lorvidex.connect.interceptor.SCVInterceptor;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.configuration.ServiceHosts;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Generate scvApi instance
 */
public class ScvApiClient {

    /**
     * Base URL per environment, filled once in the static block and wrapped unmodifiable; an
     * environment with no entry looks up null.
     */
    private static final Map<Environment, String> mEnviromentURL;

    private final Environment mEnvironment;
    private final Proxy mProxy;
    private final HttpLoggingInterceptor.Level mLoggingLevel;
    private final String mCountryOfSite;
    private final String mClientId;
    private final List<Interceptor> mInterceptors;

    private ScvApiClient(Builder builder) {
        mClientId = builder.mClientId;
        mCountryOfSite = builder.mCountryOfSite;
        mEnvironment = builder.mEnvironment;
        mLoggingLevel = builder.mLoggingLevel;
        mProxy = builder.mProxy;
        // The builder's interceptor list is kept by reference, not copied.
        mInterceptors = builder.mInterceptors;
    }

    /**
     * Build scvApi
     * 
     * @return {@link ScvApi}
     */
    public ScvApi api() {

        // A new OkHttp client is assembled on every call, so each returned ScvApi has its own
        // client.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so SCVInterceptor rewrites the body
        // before the custom interceptors and the logger see the request.
        httpClientBuilder.addInterceptor(new SCVInterceptor(mClientId, mCountryOfSite));
        for (Interceptor interceptor : mInterceptors) {
            httpClientBuilder.addInterceptor(interceptor);
        }

        // Logging is added last and only for a non-null level other than NONE, so it logs the body
        // as already rewritten.
        if (mLoggingLevel != null && !HttpLoggingInterceptor.Level.NONE.equals(mLoggingLevel)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(mLoggingLevel);
            httpClientBuilder.addInterceptor(logging);
        }

        if (mProxy != null) {
            httpClientBuilder.proxy(mProxy);
        }

        // The base URL comes from the environment map via ServiceHosts.resolve, and Gson converts
        // request and response objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServiceHosts.resolve(mEnviromentURL.get(mEnvironment)))
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create()).build();

        return retrofit.create(ScvApi.class);
    }

    /**
     * The Connect's client id
     * 
     * @return the client id
     */
    public String clientId() {
        return mClientId;
    }

    public String countryOfSite() {
        return mCountryOfSite;
    }

    /**
     * The Connect's environment
     * 
     * @return the environment
     */
    public Environment environment() {
        return mEnvironment;
    }

    public HttpLoggingInterceptor.Level getLoggingLevel() {
        return mLoggingLevel;
    }

    /**
     * Starts a builder preloaded with this client's settings, for deriving a variant.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public Proxy proxy() {
        return mProxy;
    }

    public List<Interceptor> interceptors() {
        return mInterceptors;
    }

    /**
     * ScvApiClient Builder
     */
    public static class Builder {

        Environment mEnvironment;
        /**
         * Null means no proxy is set on the HTTP client.
         */
        Proxy mProxy = null;
        HttpLoggingInterceptor.Level mLoggingLevel;
        String mCountryOfSite;
        String mClientId;
        /**
         * Kept in insertion order; api() adds these after SCVInterceptor in that same order.
         */
        List<Interceptor> mInterceptors = new ArrayList<>();

        public Builder() {
        }

        public Builder(ScvApiClient apiClient) {
            mClientId = apiClient.mClientId;
            mCountryOfSite = apiClient.mCountryOfSite;
            mEnvironment = apiClient.mEnvironment;
            mLoggingLevel = apiClient.mLoggingLevel;
            mProxy = apiClient.mProxy;
            // The list is shared with the source client, so addInterceptor on this builder also
            // changes that client's interceptors.
            mInterceptors = apiClient.mInterceptors;
        }

        /**
         * Build the ScvApiClient
         * 
         * @return {@link ScvApiClient}
         */
        public ScvApiClient build() {
            // Checks run in this order, so when several values are missing only the environment
            // error is reported; empty strings count as missing.
            if (mEnvironment == null) {
                throw new IllegalArgumentException("environment is null");
            }
            if (mClientId == null || mClientId.isEmpty()) {
                throw new IllegalArgumentException("clientId is empty");
            }
            if (mCountryOfSite == null || mCountryOfSite.isEmpty()) {
                throw new IllegalArgumentException("country of site is empty");
            }
            return new ScvApiClient(this);
        }

        /**
         * Client id. Obligatory
         * 
         * @param clientId app client id
         * @return {@link Builder}
         */
        public Builder clientId(String clientId) {
            mClientId = clientId;
            return this;
        }

        /**
         * Country of site. Obligatory
         * 
         * @param countryOfSite app country of site
         * @return {@link Builder}
         */
        public Builder countryOfSite(String countryOfSite) {
            mCountryOfSite = countryOfSite;
            return this;
        }

        /**
         * Environment to make requests. Obligatory
         * 
         * @param environment the environment that selects the base URL
         * @return {@link Builder}
         */
        public Builder environment(Environment environment) {
            mEnvironment = environment;
            return this;
        }

        /**
         * Logging level for the HTTP logging interceptor.
         * 
         * @param level the logging level
         * @return {@link Builder}
         */
        public Builder loggingLevel(HttpLoggingInterceptor.Level level) {
            // Null or NONE leaves logging off in api().
            mLoggingLevel = level;
            return this;
        }

        /**
         * Proxy for the HTTP client. Optional
         * 
         * @param proxy the proxy instance
         * @return {@link Builder}
         */
        public Builder proxy(Proxy proxy) {
            mProxy = proxy;
            return this;
        }

        /**
         * Add an interceptor
         * @param interceptor the interceptor to add
         * @return {@link Builder}
         */
        public Builder addInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

    }

    /**
     * Builder that reads its initial settings from ConnectScvConfiguration and persists the final
     * values to the "connect_prefs" preferences when built.
     */
    public static class PersistentBuilder extends Builder {

        private final SharedPreferences.Editor mEditor;

        public PersistentBuilder(ConnectScvConfiguration config, Context context) {
            SharedPreferences preferences = context.getSharedPreferences("connect_prefs", Context.MODE_PRIVATE);
            mEditor = preferences.edit();
            // These may be null or empty here; validation waits until build().
            mClientId = config.getClientIdOrEmptyString();
            mCountryOfSite = config.getCountryOfSiteOrEmptyString();
            try {
                // A missing environment fails here at construction rather than in build(), with
                // the same message build() would give.
                mEnvironment = config.getEnvironmentOrThrow();
            } catch (EnvironmentNotFound e) {
                throw new IllegalArgumentException("environment is null");
            }
        }

        @Override
        public ScvApiClient build() {
            // Values are staged and committed before super.build() validates them, so an empty
            // client id or country is still saved even though build() then throws.
            ConnectScvConfiguration.putClientId(mClientId, mEditor);
            ConnectScvConfiguration.putCountryOfSite(mCountryOfSite, mEditor);
            ConnectScvConfiguration.putEnvironment(mEnvironment, mEditor);
            // commit() writes synchronously on the calling thread; its success result is not
            // checked.
            mEditor.commit();
            return super.build();
        }
    }

    static {
        Map<Environment, String> aMap = new HashMap<>();
        aMap.put(Environment.DEV, "https://scv-dev.service.example/");
        aMap.put(Environment.STAGING, "https://stg.srs.service.example");
        aMap.put(Environment.PRODUCTION, "https://srs.service.example/");
        mEnviromentURL = Collections.unmodifiableMap(aMap);
    }

}
