/*
 * Reads every row of a cache's table synchronously with its select-all query, maps each row
 * through fromCursor and emits the whole list. The list is empty when the table has no rows.
 * BaseCache.queryById hands the list on to LoadByIdFunction.
 */
package com.lorvidex.confirmed.data.cache2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class QueryAllOnSubscribe<T extends BaseCache.Identifiable> implements io.reactivex.MaybeOnSubscribe {
    private final BaseCache<T> cache;

    private QueryAllOnSubscribe(BaseCache<T> cache) {
        this.cache = cache;
    }

    public static io.reactivex.MaybeOnSubscribe create(BaseCache cache) {
        return new QueryAllOnSubscribe(cache);
    }

    @Override public void subscribe(io.reactivex.MaybeEmitter emitter) throws Exception {
        final Cursor c = cache.database.query(cache.selectAllQuery());
        List<T> items = new ArrayList<>();
        try {
            if (c.moveToFirst()) {
                do {
                    final T e = cache.fromCursor(c);
                    items.add(e);
                } while (c.moveToNext());
            }
        } finally {
            // The cursor is closed even if fromCursor throws; Maybe.create then delivers that
            // exception to the subscriber as an error.
            c.close();
        }
        emitter.onSuccess(items);
        emitter.onComplete();
    }
}
