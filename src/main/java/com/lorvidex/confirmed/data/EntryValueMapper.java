package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every caller. Maps a CacheEntry to its value, the same
 * as EntryValueExtractor.
 */
final class EntryValueMapper implements io.reactivex.functions.Function {
    private static final EntryValueMapper INSTANCE = new EntryValueMapper();

    private EntryValueMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }
}
