/*
 * Builds the database read behind observeAll. It runs the cache's select-all query, maps each row
 * with fromCursor, and stores the list in memory through BaseCache.cacheList; the result is a
 * Maybe of the wrapped list.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import java.util.List;
import java.util.concurrent.Callable;

final class QueryAllCallable<T extends BaseCache.Identifiable> implements Callable {
    private final BaseCache<T> cache;

    private QueryAllCallable(BaseCache<T> cache) {
        this.cache = cache;
    }

    public static Callable create(BaseCache cache) {
        return new QueryAllCallable(cache);
    }

    @Override public Object call() throws Exception {
        // take(1) turns sqlbrite's live query, which emits again on each table change, into one
        // snapshot; firstElement then makes it a Maybe.
        return cache.database.createQuery(cache.tableName(), cache.selectAllQuery())
                .mapToList(CursorToEntityFunction.create(cache))
                .take(1L)
                .map(list -> BaseCache.cacheList(cache, (List<T>) list))
                .firstElement()
                .subscribeOn(ExecutorSchedulers.getIoScheduler());
    }
}
