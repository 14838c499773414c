package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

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
        // Both the table name and the select statement come from the subclass, and each row is
        // mapped through its fromCursor.
        return cache.database.a(cache.tableName(), cache.selectAllQuery())
                .a(CursorToEntityFunction.create(cache))
                .c(1L)
                .g(WrapListFunction.create(cache))
                .d()
                .b(ExecutorSchedulers.getIoScheduler());
    }
}
