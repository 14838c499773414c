package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every caller. Maps a CacheEntry to its value, the same
 * as ah.
 */
final class ap implements io.reactivex.functions.Function {
    private static final ap INSTANCE = new ap();

    private ap() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }
}
