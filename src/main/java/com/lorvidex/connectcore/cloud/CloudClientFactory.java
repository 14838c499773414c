/*
 * Builds the CloudAPI client: an OkHttp client with Basic auth from the client id and secret,
 * optional logging and optional timeouts, wrapped in Retrofit with Gson converting JSON bodies.
 * setLoggingInterceptor has to be called before build, because build reads the fields only when it
 * runs.
 */
package com.lorvidex.connectcore.cloud;

import com.lorvidex.connectcore.configuration.ServiceHosts;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudClientFactory {
    private Context mContext;
    private String mClientId, mClientSecret;
    private HttpLoggingInterceptor mLoggingInterceptor;
    private int mSocketTimeout;
    private int mConnectionTimeout;

    public CloudClientFactory(Context context, String clientId, String clientSecret, int socketTiemout, int connectionTimeout) {
        mContext = context;
        mClientId = clientId;
        mClientSecret = clientSecret;
        mSocketTimeout = socketTiemout;
        mConnectionTimeout = connectionTimeout;
    }

    public CloudClientFactory setLoggingInterceptor(HttpLoggingInterceptor loggingInterceptor) {
        mLoggingInterceptor = loggingInterceptor;
        return this;
    }

    public CloudAPI build() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        //populate interceptors
        clientBuilder.addInterceptor(new BasicAuthHeaderInterceptor(mClientId, mClientSecret));
        // Added after the Basic auth interceptor, so the request it logs already carries the
        // Authorization header.
        if (mLoggingInterceptor != null) {
            clientBuilder.addInterceptor(mLoggingInterceptor);
        }

        // A zero or negative value leaves OkHttp's own connect timeout in place. Values are
        // milliseconds, so 15000 means 15 seconds.
        if (mConnectionTimeout > 0) {
            clientBuilder.connectTimeout(mConnectionTimeout, TimeUnit.MILLISECONDS);
        }

        // The socket timeout is applied to both reads and writes.
        if (mSocketTimeout > 0) {
            clientBuilder.readTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(mSocketTimeout, TimeUnit.MILLISECONDS);
        }

        //generate client
        Retrofit retrofit = builder.baseUrl(ServiceHosts.resolve("https://api.cloud.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();
        // Every build call creates a new OkHttp client and Retrofit instance, with no sharing
        // between them.
        return retrofit.create(CloudAPI.class);
    }
}
