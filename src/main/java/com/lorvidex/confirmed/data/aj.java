package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Binds one CacheEntry and passes it with each incoming CacheEntry to DataManager.access$7900.
 */
final class aj implements io.reactivex.c.f {
    private final CacheEntry arg$1;

    private aj(CacheEntry cacheEntry) {
        this.arg$1 = cacheEntry;
    }

    public static io.reactivex.c.f create(CacheEntry cacheEntry) {
        return new aj(cacheEntry);
    }

    @Override
    public Object a(Object obj) throws Exception {
        return DataManager.access$7900(this.arg$1, (CacheEntry) obj);
    }
}
