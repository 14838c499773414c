package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.database.EntityMappers;

import io.reactivex.b_2;
import io.reactivex.d_2;

/**
 * Writes one account entry to the user table inside a single transaction.
 */
final class SaveUserAction implements d_2 {

    private final UserStore store;
    private final CacheEntry entry;

    private SaveUserAction(UserStore store,
                           CacheEntry entry) {
        this.store = store;
        this.entry = entry;
    }

    public static d_2 create(UserStore store,
                      CacheEntry entry) {
        return new SaveUserAction(store, entry);
    }

    @Override
    public void a(b_2 emitter) throws Exception {
        // When emitter.b() returns true, nothing is written and emitter.g_() is not called.
        if (!emitter.b()) {
            com.b.a.a_2.c transaction = store.database.c();
            try {
                store.database.b("user", null);
                ContentValues values = EntityMappers.AccountMapper.toContentValues(entry, store.secretKey);
                store.database.a("user", values, SQLiteDatabase.CONFLICT_REPLACE);
                // Reached only when both calls above return normally; transaction.b() in finally
                // runs on every path.
                transaction.a();
            } finally {
                transaction.b();
            }
            // An exception in the try block skips this call and propagates out of a(...).
            emitter.g_();
        }
    }
}
