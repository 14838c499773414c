/*
 * Builds the Retrofit service once per process and keeps the CachingInterceptor it installs so
 * that clearCache can reach it. initRestApiService sets up an OkHttp client with a disk cache,
 * timeouts, body logging, the caching interceptor for the init and event paths, optional pinned
 * TLS and default JSON headers. It then adds scalar and Gson converters before creating the
 * interface.
 */
package com.lorvidex.confirmed.data.api;

import android.content.Context;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.json.DateTypeDeserializer;
import com.lorvidex.confirmed.utils.security.SSLUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import com.google.gson.GsonBuilder;

import support.DefaultHeaders;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestApiHelper {

    private static final String TAG = RestApiHelper.class.getSimpleName();

    private static final String CACHE_DIR             = "adidas-cache";
    /**
     * MB is 1,048,576 bytes, so the cache below holds 10,485,760 bytes; HTTP_TIMEOUT is 20,000,
     * read as milliseconds, which is 20 seconds.
     */
    private static final int    MB                    = 1024 * 1024;
    private static final int    HTTP_TIMEOUT          = 20 * 1000;

    private static RestApiInterface sApiInterface;
    private static CachingInterceptor sCachingInterceptor;

    public static RestApiInterface getRestApiService(Context context) {

        // Created on first use; later calls return the same instance and ignore the context they
        // pass.
        if (sApiInterface == null) {
            sApiInterface = initRestApiService(context);
        }

        return sApiInterface;
    }

    private static RestApiInterface initRestApiService(Context context) {

        final File cacheDir = new File(context.getCacheDir(), CACHE_DIR);

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(context.getString(R.string.base_url));
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        final Cache cache = new Cache(cacheDir, 10 * MB); // 10MB cache

        httpClientBuilder.cache(cache);

        // configure the HTTP timeouts
        httpClientBuilder.connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.writeTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);

        // Added before the caching interceptor, so in OkHttp's chain it sees the request before
        // If-Modified-Since is added and the response after a 304 is rewritten.
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor((s) -> {});

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(logging);

        // The authority is the base URL's host, so only requests to that host can match the
        // patterns below.
        sCachingInterceptor = new CachingInterceptor(HttpUrl.parse(context.getString(R.string.base_url)).host());
        sCachingInterceptor.registerPath("/api/app/init");
        sCachingInterceptor.registerPath("/api/*/events");
        sCachingInterceptor.registerPath("/api/*/release-events");
        sCachingInterceptor.registerPath("/api/*/events/#");
        sCachingInterceptor.registerPath("/api/*/release-events/#");

        httpClientBuilder.addInterceptor(sCachingInterceptor);

        final SSLSocketFactory sslSocketFactory = SSLUtils.pinSSL();

        // When pinSSL returns null, the client keeps OkHttp's default TLS setup.
        if (sslSocketFactory != null) {

            httpClientBuilder.sslSocketFactory(sslSocketFactory, SSLUtils.getTrustManager());
        }

        // Retrofit tries converters in order. Scalars handle String and primitive types, such as
        // getContentFile's Call<String>; every other type falls through to Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());

        // Gson set up by hand with a Date deserializer
        final GsonBuilder gsonBuilder = new GsonBuilder();
        final DateTypeDeserializer dateDeserializer = new DateTypeDeserializer();
        // Date fields in responses are parsed by DateTypeDeserializer instead of Gson's default
        // date handling.
        gsonBuilder.registerTypeAdapter(Date.class, dateDeserializer);

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));

        final Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        DefaultHeaders.addHeaders(httpClientBuilder, headers);

        retrofitBuilder.client(httpClientBuilder.build());

        final Retrofit retrofit = retrofitBuilder.build();

        return retrofit.create(RestApiInterface.class);
    }

    /**
     * Clears only the interceptor's stored dates and bodies, not the OkHttp disk cache.
     * getRestApiService must have run first, because sCachingInterceptor is null until then.
     */
    public static void clearCache() {
        sCachingInterceptor.resetCache();
    }
}
