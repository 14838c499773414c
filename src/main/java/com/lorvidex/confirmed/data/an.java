package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every caller. Hands each CacheEntry to the static
 * DataManager.access$3900.
 */
final class an implements io.reactivex.functions.Consumer {
    private static final an INSTANCE = new an();

    private an() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DataManager.access$3900((CacheEntry) obj);
    }
}
