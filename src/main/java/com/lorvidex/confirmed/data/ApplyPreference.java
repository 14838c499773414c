package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Bound to one DataManager; passes the whole CacheEntry, not just its value, to access$9000.
 */
final class ApplyPreference implements Function {
    private final DataManager manager;

    private ApplyPreference(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new ApplyPreference(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return DataManager.access$9000(this.manager, (CacheEntry) obj);
    }

}
