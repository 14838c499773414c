package com.lorvidex.confirmed.data.retrofit;

import android.os.Build;

import com.lorvidex.confirmed.utils.CertificatePinnerFactory;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * {@code RestApiFactory} is used to create an implementation of the {@code RestApi}.
 */
public class RestApiFactory {

    /**
     * Creates a REST API instance for the given gson and the base URL read from the store.
     *
     * @param gson            The {@code Gson} instance which determines
     *                        how HTTP responses can be converted into representation objects.
     * @param keyValueStore   The {@code KeyValueStore} which determined BaseURLs.
     * @return The REST API instance for the given gson and base URL.
     */
    public static RestApi createRestApi(Gson gson, KeyValueStore keyValueStore) {
        // Fixed headers handed to HeaderInterceptor. The OS version is the device SDK level, for
        // example "33" on API 33.
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Accept", "application/json");
        requestHeaders.put("Content-Type", "application/json");
        requestHeaders.put("X-Client-Type", "app");
        requestHeaders.put("X-Client-OS", "android");
        requestHeaders.put("X-Client-OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        requestHeaders.put("X-Client-App-Version", String.valueOf(35));

        // Connect, read and write each give up after 30 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addNetworkInterceptor(new HeaderInterceptor(requestHeaders));

        // A server whose certificate chain matches none of the pins fails the call with
        // SSLPeerUnverifiedException.
        builder.certificatePinner(CertificatePinnerFactory.create());

        // Both keys must be set, because concat throws NullPointerException on null. Retrofit
        // rejects a result not ending in "/", for example "host/" plus "api".
        String restApiBaseUrl = keyValueStore.getString("com.lorvidex.confirmed.restApiBaseUrl");
        String apiBasePath=keyValueStore.getString("com.lorvidex.confirmed.apiBasePath");
        restApiBaseUrl = restApiBaseUrl.concat(apiBasePath);

        // Scalars must come first. Retrofit uses the first converter that accepts a type, and Gson
        // accepts every type, including String.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(restApiBaseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(builder.build())
            .build();

        return retrofit.create(RestApi.class);
    }
}
