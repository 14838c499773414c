/*
 * Keeps process-wide static singletons: a lazily built Retrofit service for AdidasApiInterface, an
 * AuthenticationClient that is rebuilt when its validator or country changes, and an
 * AssetFileReader. getApiService reads resources from the Context passed to it.
 * getAuthenticationClient and getSupernovaClientHelper read them from the Activity given to init,
 * so init must run before either of them. clearCache uses the interceptor that getApiService
 * creates, so it needs that call to have happened first.
 */
package com.lorvidex.confirmed.data.api;

import android.app.Activity;
import android.content.Context;

import com.lorvidex.confirmed.data.api.json.DateTypeDeserializer;
import com.lorvidex.sso_lib.oauth.requests.AuthenticationClient;
import com.gpshopper.adidas.R;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import com.lorvidex.common.environment.Environment;
import support.AssetFileReader;
import com.google.gson.GsonBuilder;
import com.lorvidex.confirmed.utils.security.SSLUtils;
import support.DefaultHeaders;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Class to facilitate sending requests to the Adidas API
 */
public class ApiHelper {

    //region Attributes
    private static final String TAG                             = ApiHelper.class.getSimpleName();

    /**
     * The name of a subdirectory under the app's cache directory that holds the HTTP disk cache.
     */
    private static final String CACHE_DIR                       = "adidas-cache";
    /**
     * The number of bytes in one mebibyte, so 10 * MB is 10,485,760 bytes.
     */
    private static final int    MB                              = 1024*1024;

    /**
     * Set only inside initApiService and null until then.
     */
    private static CachingInterceptor sCachingInterceptor;

    /**
     * Used only to read string resources for the auth client and the asset reader.
     */
    private static Activity                     sActivity;

    private static AdidasApiInterface           sApiInterface;
    private static AuthenticationClient   sAuthClient;
    private static AssetFileReader sSupernovaClientHelper;

    /**
     * These record the validator and country that the current sAuthClient was built with, so a
     * change can be detected.
     */
    private static String                       sValidatorId;
    private static String                       sCountryCode;

    //endregion
    
    //region Methods

    public static void init(Activity activity) {
        sActivity = activity;
    }

    /**
     * Get a singleton instance of the Adidas API service
     */
    public static AdidasApiInterface getApiService(Context context) {
        // The Context from the first call fixes the cache directory and base URL, and later
        // contexts are ignored.
        if (sApiInterface == null) {
            sApiInterface = initApiService(context);
        }
        return sApiInterface;
    }

    /**
     * Instance the Adidas API service
     */
    private static AdidasApiInterface initApiService(Context context) {
        // The directory is created when missing, before Cache points at it.
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url));

        // Create Okhttp instance to configure cache and interceptors
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // OkHttp evicts entries once the disk cache passes the 10 MB cap.
        httpClient.cache(new Cache(cacheDir, 10 * MB));

        // Log output is discarded
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                message -> {
        });

        // BODY level formats headers and bodies, but the lambda above drops every message.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(logging);

        // The interceptor is scoped to the base URL's host. It is added after logging, and OkHttp
        // runs application interceptors in the order they are added.
        sCachingInterceptor = new CachingInterceptor(
                HttpUrl.parse(context.getString(R.string.base_url)).host());
        sCachingInterceptor.registerPath("/api/app/init");
        sCachingInterceptor.registerPath("/api/*/events");
        sCachingInterceptor.registerPath("/api/*/events/#");

        httpClient.addInterceptor(sCachingInterceptor);

        // When pinSSL returns null, the client keeps OkHttp's default socket factory.
        SSLSocketFactory sslSocketFactory = SSLUtils.pinSSL();
        if (sslSocketFactory != null) {
            httpClient.sslSocketFactory(sslSocketFactory, SSLUtils.getTrustManager());
        }

        // Retrofit tries converters in order, and Gson would claim any type, so scalars must come
        // first for getContentFile's Call<String> to get the raw text.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeDeserializer())
                .create()));

        // DefaultHeaders attaches these headers to requests made through this client.
        Map<String, String> defaultHeaders = new HashMap<String, String>();
        defaultHeaders.put("Accept", "application/json");
        defaultHeaders.put("Content-Type", "application/json");
        DefaultHeaders.addHeaders(httpClient, defaultHeaders);

        builder.client(httpClient.build());

        Retrofit retrofit = builder.build();

        return retrofit.create(AdidasApiInterface.class);
    }

    /**
     * Throws NullPointerException if getApiService has never run, because sCachingInterceptor is
     * still null.
     */
    public static void clearCache() {
        sCachingInterceptor.resetCache();
    }

    /**
     * Example: (null, null) builds a client with the resource defaults. A later call with ("v2",
     * null) rebuilds it with v2 and the default country, and a repeat of ("v2", null) reuses that
     * client.
     */
    public static AuthenticationClient getAuthenticationClient(String validatorId, String countryCode) {

        if (validatorId == null) {
            validatorId = sActivity.getString(R.string.adidas_validator_id);
        }
        if (countryCode == null) {
            countryCode = sActivity.getString(R.string.adidas_country);
        }

        if ((sAuthClient == null) || (!validatorId.equals(sValidatorId) || !countryCode.equals(sCountryCode))) {
            createAuthClient(validatorId, countryCode);
        }
        // Stored after the check so that the next call compares against the pair just used.
        sValidatorId = validatorId;
        sCountryCode = countryCode;

        return sAuthClient;
    }

    /**
     * The environment comes from an integer resource used as an index into Environment.values(). A
     * non-numeric value throws NumberFormatException, and an index out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void createAuthClient(String validatorId, String countryCode) {
        sAuthClient = new AuthenticationClient.Builder(sActivity)
                .clientId(sActivity.getString(R.string.adidas_client_id))
                .appUrl(sActivity.getString(R.string.adidas_redirect_url))
                .validatorId(validatorId)
                .countryOfSite(countryCode)
                .environment(Environment.values()[Integer.parseInt(sActivity.getString(R.string.adidas_environment_index))])
                .connectionTimeout(10000)
                .socketTimeout(10000)
                .ignoreProxyIfGetKeysError(true)
                .withLoadProxy(sActivity.getString(R.string.scv_proxy_url),
                        sActivity.getString(R.string.pf_proxy_url))
                .build();
    }

    /**
     * Built once with the client id and the same environment index, and never rebuilt, even if
     * getAuthenticationClient later changes its validator or country.
     */
    public static AssetFileReader getSupernovaClientHelper() {
        if (sSupernovaClientHelper == null) {
            sSupernovaClientHelper = new AssetFileReader(
                    sActivity.getString(R.string.adidas_client_id),
                    Environment.values()[Integer.parseInt(
                            sActivity.getString(R.string.adidas_environment_index))]);
        }

        return sSupernovaClientHelper;
    }

    //endregion
}
