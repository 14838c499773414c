package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every caller. Maps a CacheEntry to its value, the same
 * as ah.
 */
final class ap implements io.reactivex.c.f {
    private static final ap INSTANCE = new ap();

    private ap() {
    }

    public static io.reactivex.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((CacheEntry) obj).getValue();
    }
}
