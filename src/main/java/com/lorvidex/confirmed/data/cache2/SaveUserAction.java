package com.lorvidex.confirmed.data.cache2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.database.EntityMappers;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Writes one account entry to the user table inside a single transaction.
 */
final class SaveUserAction implements CompletableOnSubscribe {

    private final UserStore store;
    private final CacheEntry entry;

    private SaveUserAction(UserStore store,
                           CacheEntry entry) {
        this.store = store;
        this.entry = entry;
    }

    public static CompletableOnSubscribe create(UserStore store,
                      CacheEntry entry) {
        return new SaveUserAction(store, entry);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // When emitter.isDisposed() returns true, nothing is written and emitter.onComplete() is not called.
        if (!emitter.isDisposed()) {
            com.squareup.sqlbrite2.BriteDatabase.Transaction transaction = store.database.newTransaction();
            try {
                store.database.delete("user", null);
                ContentValues values = EntityMappers.AccountMapper.toContentValues(entry, store.secretKey);
                store.database.insert("user", values, SQLiteDatabase.CONFLICT_REPLACE);
                // Reached only when both calls above return normally; transaction.end() in finally
                // runs on every path.
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            // An exception in the try block skips this call and propagates out of subscribe(...).
            emitter.onComplete();
        }
    }
}
