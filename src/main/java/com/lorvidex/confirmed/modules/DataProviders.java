/*
 * Provides package-private static builders for data-layer objects: an invalidation cache backed by
 * a private preferences file, a disk resource cache under the app cache directory, and a Gson with
 * custom Date and SecureString adapters. Every call creates a new object, and the matching
 * factories in this package call these methods.
 */
package com.lorvidex.confirmed.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvidex.confirmed.data.GsonDateAdapter;
import com.lorvidex.confirmed.data.GsonSecureStringAdapter;
import com.lorvidex.confirmed.data.cache.InvalidatedCache;
import com.lorvidex.confirmed.data.domain.SecureString;
import com.lorvidex.confirmed.data.repository.cache.DiskResourceCache;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;
import com.lorvidex.confirmed.utils.security.FileNameAliases;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public abstract class DataProviders {

    static InvalidatedCache provideCachePreferences(Context context) {
        // MODE_PRIVATE limits the file to this app. Android returns the same preferences object
        // for the same name, so every wrapper sees the same data.
        SharedPreferences prefs = context.getSharedPreferences("InvalidateCache.sharedPrefs", Context.MODE_PRIVATE);
        return new InvalidatedCache(prefs);
    }

    static ResourceCache provideLruCache(Context context) {
        ResourceCache cache = null;
        try {
            // The cache lives in the lrucache subdirectory of getCacheDir(), with 1, 10 * 1024 *
            // 1024 (10,485,760) and an Android-ID-derived key as the remaining arguments. An
            // IOException is rethrown as an unchecked IllegalStateException, so graph callers need
            // no checked handling.
            cache = new DiskResourceCache(new File(context.getCacheDir(), "lrucache"), 1, 10 * 1024 * 1024, FileNameAliases.generateKeyWithAndroidId(context, true));
        } catch (IOException e) {
            throw new IllegalStateException("Unable to open disk cache", e);
        }
        return cache;
    }

    static Gson provideGson() {
        // The date pattern carries milliseconds and a numeric zone offset (Z).
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonDateAdapter())
                .registerTypeAdapter(SecureString.class, new GsonSecureStringAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();
    }
}
