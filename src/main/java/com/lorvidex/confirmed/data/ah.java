package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every caller. Maps a CacheEntry to its value.
 */
final class ah implements io.reactivex.c.f {
    private static final ah INSTANCE = new ah();

    private ah() {
    }

    public static io.reactivex.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((CacheEntry) obj).getValue();
    }
}
