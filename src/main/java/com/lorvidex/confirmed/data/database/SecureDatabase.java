/*
 * Holds the app's reactive database handle and a secret key side by side. The constructor wraps
 * the open helper in an sqlbrite BriteDatabase whose queries run on the io scheduler, turns its
 * logging off, and obtains the key once from FileNameAliases; the getters return both as stored.
 */
package com.lorvidex.confirmed.data.database;

import android.content.Context;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.utils.security.FileNameAliases;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import javax.crypto.SecretKey;

public class SecureDatabase {
    private final BriteDatabase database;
    private final SecretKey secretKey;

    SecureDatabase(AppDatabaseHelper appDatabaseHelper, Context context) {
        database = new SqlBrite.Builder().build().wrapDatabaseHelper(appDatabaseHelper, ExecutorSchedulers.getIoScheduler());
        database.setLoggingEnabled(false);
        secretKey = FileNameAliases.generateKeyWithAndroidId(context, true);
    }

    public BriteDatabase getDatabase() {
        return database;
    }

    public SecretKey getSecretKey() {
        return secretKey;
    }
}
