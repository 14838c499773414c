/*
 * Creates the token API client for one environment, taking its base URL from a static table and
 * passing it through ServiceHosts.resolve. Timeouts come from the constructor, while the logging
 * level, an optional LoadProxyInterceptor and a network proxy are set before build(). Only
 * settings with a value are applied. Interceptors run in the order they are added, so the logging
 * interceptor, when present, sees each request before the proxy interceptor rewrites its URL and
 * headers.
 */
package com.lorvidex.connectcore.pingfederate;

import com.lorvidex.connectcore.configuration.ServiceHosts;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.interceptor.LoadProxyInterceptor;

import java.net.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PingFederateApiFactory {

    private HttpLoggingInterceptor.Level mLogLevel;
    private LoadProxyInterceptor mLoadProxyInterceptor;
    private Proxy mProxy;
    private Environment mEnvironment;
    /**
     * -1 marks a timeout as not set; any value of zero or below keeps OkHttp's default.
     */
    private int mSocketTimeout = -1;
    private int mConnectionTimeout = -1;

    public PingFederateApiFactory(Environment environment) {
        mEnvironment = environment;
    }

    public PingFederateApiFactory(Environment environment, int socketTimeout, int connectionTimeout) {
        mEnvironment = environment;
        mSocketTimeout = socketTimeout;
        mConnectionTimeout = connectionTimeout;
    }

    public PingFederateApiFactory setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        this.mLogLevel = logLevel;
        return this;
    }

    public OpenAuthApi build() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (mLogLevel != null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(mLogLevel);
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }
        if (mConnectionTimeout > 0) {
            httpClientBuilder.connectTimeout(mConnectionTimeout, TimeUnit.MILLISECONDS);
        }
        if (mSocketTimeout > 0) {
            httpClientBuilder.readTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
            httpClientBuilder.writeTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
        }
        if (mLoadProxyInterceptor != null) {
            httpClientBuilder.addInterceptor(mLoadProxyInterceptor);
        }
        if (mProxy != null) {
            httpClientBuilder.proxy(mProxy);
        }

        // Each call builds a new client, so setter changes made after build() do not affect APIs
        // that were already created.
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(ServiceHosts.resolve(mEnviromentURL.get(mEnvironment)))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClientBuilder.build());
        Retrofit retrofit = builder.build();

        return retrofit.create(OpenAuthApi.class);
    }

    public PingFederateApiFactory proxy(Proxy proxy) {
        this.mProxy = proxy;
        return this;
    }

    /**
     * Holds a single interceptor; a second call replaces the first.
     */
    public void addInterceptor(LoadProxyInterceptor interceptor) {
        mLoadProxyInterceptor = interceptor;
    }

    /**
     * DEVTEST and DEV share one base URL. The map is wrapped as unmodifiable, so it cannot change
     * after the class is loaded.
     */
    private static final Map<Environment, String> mEnviromentURL;

    static {
        Map<Environment, String> aMap = new HashMap<>();
        aMap.put(Environment.DEVTEST, "https://dev.pf.brand.example/as/");
        aMap.put(Environment.DEV, "https://dev.pf.brand.example/as/");
        aMap.put(Environment.STAGING, "https://stg.pf.brand.example/as/");
        aMap.put(Environment.PRODUCTION, "https://pf.brand.example/as/");
        mEnviromentURL = Collections.unmodifiableMap(aMap);
    }
}
