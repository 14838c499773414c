/*
 * Shared step that sets the pinned flag on each incoming CacheEntry and emits that same instance,
 * so no copy is made.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ConvertResponse implements Function {
    private static final ConvertResponse INSTANCE = new ConvertResponse();

    private ConvertResponse() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry entry = (CacheEntry) obj;
        // Every user model entry, the empty fallback included, is marked expired.
        entry.setPinned(true);
        // Later steps see the flag because the mutated entry itself is returned.
        return entry;
    }

}
