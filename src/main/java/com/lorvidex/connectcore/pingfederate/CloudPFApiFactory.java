/*
 * Creates the token API client bound to one fixed base URL, passed through ServiceHosts.resolve.
 * Setters record the logging level, proxy and timeouts, and build() applies only those that were
 * set, otherwise keeping OkHttp defaults. Each build() call creates a new OkHttpClient and
 * Retrofit instance.
 */
package com.lorvidex.connectcore.pingfederate;

import com.lorvidex.connectcore.configuration.ServiceHosts;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudPFApiFactory {

    private HttpLoggingInterceptor.Level mLogLevel;
    private Proxy mProxy;
    /**
     * In milliseconds; zero (the unset default) or a negative value keeps OkHttp's default
     * timeout.
     */
    private int mConnectionTimeout;
    private int mSocketTimeout;

    public CloudPFApiFactory setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        this.mLogLevel = logLevel;
        return this;
    }

    public OpenAuthApi build() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (mLogLevel != null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(mLogLevel);
            // Added as an application interceptor, so it logs requests as this client issues them.
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }
        if (mProxy != null) {
            httpClientBuilder.proxy(mProxy);
        }
        if (mConnectionTimeout > 0) {
            httpClientBuilder.connectTimeout(mConnectionTimeout, TimeUnit.MILLISECONDS);
        }
        // The single socket value sets both the read and write timeouts.
        if (mSocketTimeout > 0) {
            httpClientBuilder.readTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
            httpClientBuilder.writeTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
        }

        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(ServiceHosts.resolve("https://pf.crm.aws.ds.corp.example/as/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClientBuilder.build());
        Retrofit retrofit = builder.build();

        return retrofit.create(OpenAuthApi.class);
    }

    /**
     * Unlike the other setters, this returns nothing and cannot be chained.
     */
    public void proxy(Proxy proxy) {
        this.mProxy = proxy;
    }

    public CloudPFApiFactory setConnetionTimeout(int connectionTimeout) {
        this.mConnectionTimeout = connectionTimeout;
        return this;
    }

    public CloudPFApiFactory setSocketTimeout(int socketTimeout) {
        this.mSocketTimeout = socketTimeout;
        return this;
    }
}
