/*
 * Shared stateless Function that wraps a cached release event's value in a Response with two null
 * fields. It keeps the original entry alongside it.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Response;

final class EventResponseFunction implements io.reactivex.functions.Function {

    private static final EventResponseFunction instance = new EventResponseFunction();

    private EventResponseFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object incoming) throws Exception {
        final CacheEntry entry = (CacheEntry) incoming;

        final Response response = new Response<>(entry.getValue(), null, null);
        final CacheEntry cacheEntry = new CacheEntry<>(response, entry);

        // Only a storedAt of exactly 0L sets pinned. Any other value leaves the flag as the
        // CacheEntry(value, entry) constructor set it.
        if (entry.getStoredAt() == 0L) {
            cacheEntry.setPinned(true);
        }

        return cacheEntry;
    }
}
