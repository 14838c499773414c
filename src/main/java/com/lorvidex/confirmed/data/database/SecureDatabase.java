package com.lorvidex.confirmed.data.database;

import android.content.Context;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.utils.crypto.FileNameAliases;

import javax.crypto.SecretKey;

public class SecureDatabase {
    private final com.b.a.a_2 database;
    private final SecretKey secretKey;

    /**
     * The database wrapper and the secret key are built once per instance; every getter call
     * returns those same objects.
     */
    SecureDatabase(AppDatabaseHelper appDatabaseHelper, Context context) {
        database = new com.b.a.e.a_2().a().a(appDatabaseHelper, ExecutorSchedulers.getIoScheduler());
        database.a(false);
        secretKey = FileNameAliases.getOrCreateSecretKey(context, true);
    }

    public com.b.a.a_2 getDatabase() {
        return database;
    }

    public SecretKey getSecretKey() {
        return secretKey;
    }
}
