package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Binds one CacheEntry and passes it with each incoming CacheEntry to the AccountRepository step it stands for.
 */
final class aj implements io.reactivex.functions.Function {
    private final CacheEntry arg$1;

    private aj(CacheEntry cacheEntry) {
        this.arg$1 = cacheEntry;
    }

    public static io.reactivex.functions.Function create(CacheEntry cacheEntry) {
        return new aj(cacheEntry);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1;
    }
}
