/*
 * Builds configured ScvApi clients from a Builder, which collects the client id, country of site,
 * environment, logging level, proxy, timeouts and extra interceptors. build() checks the required
 * settings, and api() turns the stored settings into an OkHttp client and a Retrofit proxy. The
 * environment selects a base URL from a fixed table, and that URL is passed through
 * ServiceHosts.resolve. newBuilder() copies a factory's settings, so a variant can be made without
 * altering the original.
 */
package com.lorvidex.connectcore.scv;

import com.lorvidex.connectcore.configuration.ServiceHosts;
import com.lorvidex.common.environment.Environment;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ScvApiFactory {

    /**
     * Holds the base URL for each environment. Every entry ends in a slash, which Retrofit
     * requires of a base URL, and ScvApi's relative paths are appended after it. The map is
     * read-only once static setup finishes.
     */
    private static final Map<Environment, String> mEnviromentURL;

    static {
        Map<Environment, String> enviromentURL = new HashMap<>();
        enviromentURL.put(Environment.DEVTEST, "https://scvdev-test.shop.example/scvRESTServices/");
        enviromentURL.put(Environment.DEV, "https://scv-dev.shop.example/scvRESTServices/");
        enviromentURL.put(Environment.STAGING, "https://stg.srs.shop.example/scvRESTServices/");
        enviromentURL.put(Environment.PRODUCTION, "https://srs.shop.example/scvRESTServices/");
        mEnviromentURL = Collections.unmodifiableMap(enviromentURL);
    }

    private final String mClientId;
    private final String mCountryOfSite;
    private final Environment mEnvironment;
    private final Proxy mProxy;
    private final int mSocketTimeout;
    private final int mConnectionTimeout;
    private final HttpLoggingInterceptor.Level mLoggingLevel;
    private final List<Interceptor> mInterceptors;

    /**
     * Reached only through Builder.build(), so the environment, client id and country of site have
     * already been checked as present.
     */
    private ScvApiFactory(Builder builder) {
        mClientId = builder.mClientId;
        mCountryOfSite = builder.mCountryOfSite;
        mEnvironment = builder.mEnvironment;
        mLoggingLevel = builder.mLoggingLevel;
        mProxy = builder.mProxy;
        mInterceptors = builder.mInterceptors;
        mSocketTimeout = builder.mSocketTimeout;
        mConnectionTimeout = builder.mConnectionTimeout;
    }

    public String clientId() {
        return mClientId;
    }

    public String countryOfSite() {
        return mCountryOfSite;
    }

    public Environment environment() {
        return mEnvironment;
    }

    public HttpLoggingInterceptor.Level getLoggingLevel() {
        return mLoggingLevel;
    }

    /**
     * Returns a Builder pre-filled with this factory's settings, with its own copy of the
     * interceptor list.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public Proxy proxy() {return mProxy;}

    public List<Interceptor> interceptors() {
        return mInterceptors;
    }

    /**
     * Creates a new OkHttpClient and Retrofit instance on every call, so callers that want to
     * share connections should reuse one ScvApi. Application interceptors run in the order they
     * were added: SCVInterceptor first, then logging, then the builder's own interceptors. The
     * logger therefore sees SCVInterceptor's changes but not those made by later interceptors.
     */
    public ScvApi api() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new SCVInterceptor(mClientId, mCountryOfSite));

        // A null or NONE level adds no logging interceptor.
        if (mLoggingLevel != null && !HttpLoggingInterceptor.Level.NONE.equals(mLoggingLevel)) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(mLoggingLevel);
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        // A zero or negative value keeps OkHttp's default timeout. For example,
        // connectionTimeout(5000) gives a five-second connect timeout.
        if (mConnectionTimeout > 0) {
            clientBuilder.connectTimeout(mConnectionTimeout, TimeUnit.MILLISECONDS);
        }

        // The socket timeout, in milliseconds, is applied as OkHttp's read and write timeouts.
        if (mSocketTimeout > 0) {
            clientBuilder.readTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
        }

        for (Interceptor i : mInterceptors) {
            clientBuilder.addInterceptor(i);
        }

        if (mProxy != null) {
            clientBuilder.proxy(mProxy);
        }

        // Gson both writes the @Body objects and reads the response types declared in ScvApi.
        return new Retrofit.Builder()
                .baseUrl(ServiceHosts.resolve(mEnviromentURL.get(mEnvironment)))
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ScvApi.class);
    }

    /**
     * Mutable, unsynchronised collector of settings; any field left unset stays null or zero.
     */
    public static class Builder {


        String mClientId;
        String mCountryOfSite;
        Environment mEnvironment;
        HttpLoggingInterceptor.Level mLoggingLevel;
        List<Interceptor> mInterceptors;
        Proxy mProxy = null;
        /**
         * Both timeouts default to zero, which makes api() leave OkHttp's own timeouts in place.
         */
        private int mSocketTimeout;
        private int mConnectionTimeout;

        public Builder() {
            mInterceptors = new ArrayList<>();
        }

        /**
         * Copies the interceptor list into a new ArrayList, so adding interceptors here leaves the
         * source factory's list unchanged.
         */
        public Builder(ScvApiFactory factory) {
            mClientId = factory.mClientId;
            mCountryOfSite = factory.mCountryOfSite;
            mEnvironment = factory.mEnvironment;
            mLoggingLevel = factory.mLoggingLevel;
            mInterceptors = new ArrayList<>(factory.mInterceptors);
            mProxy = factory.mProxy;
            mSocketTimeout = factory.mSocketTimeout;
            mConnectionTimeout = factory.mConnectionTimeout;
        }

        /**
         * Rejects a missing environment, and a null or empty client id or country of site, with
         * IllegalArgumentException. Logging, proxy, timeouts and interceptors are optional.
         */
        public ScvApiFactory build() {
            if (mEnvironment == null) {
                throw new IllegalArgumentException("environment is null");
            }

            if (mClientId == null || mClientId.isEmpty()) {
                throw new IllegalArgumentException("clientId is empty");
            }

            if (mCountryOfSite == null || mCountryOfSite.isEmpty()) {
                throw new IllegalArgumentException("country of site is empty");
            }
            return new ScvApiFactory(this);
        }

        public Builder clientId(String clientId) {
            mClientId = clientId;
            return this;
        }

        public Builder countryOfSite(String countryOfSite) {
            mCountryOfSite = countryOfSite;
            return this;
        }

        public Builder environment(Environment environment) {
            mEnvironment = environment;
            return this;
        }

        public Builder loggingLevel(HttpLoggingInterceptor.Level loggingLevel) {
            mLoggingLevel = loggingLevel;
            return this;
        }

        public Builder proxy(Proxy proxy) {
            mProxy = proxy;
            return this;
        }

        /**
         * Null interceptors are skipped without error. Duplicates are kept, and each copy runs in
         * turn.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                mInterceptors.add(interceptor);
            }
            return this;
        }

        /**
         * The value is in milliseconds, because api() applies it with TimeUnit.MILLISECONDS.
         */
        public Builder connectionTimeout(int timeout) {
            mConnectionTimeout = timeout;
            return this;
        }

        public Builder socketTimeout(int timeout) {
            mSocketTimeout = timeout;
            return this;
        }
    }
}
