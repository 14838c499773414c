/*
 * Builds a Retrofit implementation of DataCaptureApi whose base URL is looked up by environment
 * and passed through ServiceHosts.resolve, with Gson converting bodies. Log level and proxy are
 * optional settings that take effect only if set before build, and each build call creates a fresh
 * OkHttp client and Retrofit instance.
 */
package com.lorvidex.connectcore.push;

import com.lorvidex.connectcore.configuration.ServiceHosts;
import com.lorvidex.common.environment.Environment;

import java.net.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates implementation of the {@link DataCaptureApi}
 */
public class DataCaptureApiFactory {

    /**
     * Fixed, read-only lookup from environment to base URL, filled once at class load; DEV and
     * STAGING map to the same address.
     */
    private static final Map<Environment, String> mEnviromentURL;

    static {
        Map<Environment, String> enviromentUrlMap = new HashMap<>();
        enviromentUrlMap.put(Environment.DEV,        "https://stg.push.crm.example/push/api/v1/data/");
        enviromentUrlMap.put(Environment.STAGING,    "https://stg.push.crm.example/push/api/v1/data/");
        enviromentUrlMap.put(Environment.PRODUCTION, "https://push.crm.example/push/api/v1/data/");

        mEnviromentURL = Collections.unmodifiableMap(enviromentUrlMap);
    }

    private Environment              mEnvironment;
    private HttpLoggingInterceptor.Level mLogLevel;

    private Proxy mProxy;

    /**
     * @param environment
     *            Environment whose base URL the API will use.
     */
    public DataCaptureApiFactory(Environment environment) {
        mEnvironment = environment;
    }


    /**
     * Sets the logging level to the http client
     *
     * @param logLevel
     *            logLevel for http client. By default null (no logs should be done)
     */
    public DataCaptureApiFactory setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        mLogLevel = logLevel;
        return this;
    }

    /**
     * Unlike setLogLevel this returns nothing, so it cannot be chained.
     */
    public void setProxy(Proxy proxy) {
        this.mProxy = proxy;
    }

    public DataCaptureApi build() {

        OkHttpClient.Builder httpClientBulder = new OkHttpClient.Builder();

        // With no level set, no logging interceptor is added at all.
        if (mLogLevel != null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(mLogLevel);
            httpClientBulder.addInterceptor(logging);
        }

        // Without a proxy, OkHttp keeps its default proxy selection.
        if (mProxy != null) {
            httpClientBulder.proxy(mProxy);
        }

        // An environment missing from the map yields null as the value handed to resolve.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServiceHosts.resolve(mEnviromentURL.get(mEnvironment))).addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBulder.build()).build();

        return retrofit.create(DataCaptureApi.class);
    }

}
