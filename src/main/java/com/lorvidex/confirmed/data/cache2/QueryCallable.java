/*
 * Callable that captures a cache and an id. Each call() runs the static BaseCache.queryById with
 * them and returns its result unchanged.
 */
package com.lorvidex.confirmed.data.cache2;

import java.util.concurrent.Callable;

final class QueryCallable implements Callable {
    private final BaseCache cache;
    private final int id;

    private QueryCallable(BaseCache cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    public static Callable create(BaseCache cache, int id) {
        return new QueryCallable(cache, id);
    }

    @Override
    public Object call() throws Exception {
        return BaseCache.queryById(cache, id);
    }
}
