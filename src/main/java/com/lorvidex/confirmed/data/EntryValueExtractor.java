/*
 * Shared, stateless RxJava function that maps each CacheEntry to its stored value; any input that
 * is not a CacheEntry fails the cast with ClassCastException.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

final class EntryValueExtractor implements io.reactivex.functions.Function {
    private static final EntryValueExtractor INSTANCE = new EntryValueExtractor();

    private EntryValueExtractor() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }
}
