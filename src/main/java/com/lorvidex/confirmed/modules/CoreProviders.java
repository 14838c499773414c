/*
 * Holds package-private static builders for core services: two key-value stores, the app
 * preferences object and a certificate-pinned HTTP client. Each call creates a new object. The
 * factories in this package invoke these methods, which is why they share the package.
 */
package com.lorvidex.confirmed.modules;

import android.content.Context;

import com.lorvidex.confirmed.utils.CertificatePinnerFactory;
import com.lorvidex.confirmed.utils.prefs.EncryptedPrefsStore;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.utils.prefs.LegacyPrefsStore;
import com.lorvidex.confirmed.utils.security.AppPreferences;
import com.lorvidex.confirmed.utils.security.FileNameAliases;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public abstract class CoreProviders {

    static KeyValueStore provideImageCache(Context context) {
        // The two stores differ in class and in key source: this one uses
        // FileNameAliases.generateKey, and the secondary store uses generateKeyWithAndroidId with
        // true.
        return new EncryptedPrefsStore(FileNameAliases.generateKey(context), context);
    }

    static KeyValueStore provideSecondaryImageCache(Context context) {
        return new LegacyPrefsStore(FileNameAliases.generateKeyWithAndroidId(context, true), context);
    }

    static AppPreferences provideConfigStore(Context context) {
        return new AppPreferences(context);
    }

    /**
     * Only the certificate pinner is set here, and every other client setting keeps the OkHttp
     * builder default.
     */
    static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        CertificatePinner pinner = CertificatePinnerFactory.create();
        return builder.certificatePinner(pinner).build();
    }
}
