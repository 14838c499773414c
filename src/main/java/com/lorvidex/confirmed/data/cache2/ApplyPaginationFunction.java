/*
 * Copies a stored Page onto a cached release-events entry. It sets the response's pagination from
 * the page, sets the entry's max age to the page's end time and its stored time to the page's
 * start time, and returns the entry.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEventsResponse;

final class ApplyPaginationFunction implements io.reactivex.functions.Function {
    private final CacheEntry entry;

    private ApplyPaginationFunction(CacheEntry entry) {
        this.entry = entry;
    }

    public static io.reactivex.functions.Function create(CacheEntry entry) {
        return new ApplyPaginationFunction(entry);
    }

    @Override public Object apply(Object value) throws Exception {
        final Page data = (Page) value;
        final ReleaseEventsResponse response = (ReleaseEventsResponse) entry.getValue();
        response.setPagination(data.getPagination());
        entry.setMaxAge(data.getEndTime());
        entry.setStoredAt(data.getStartTime());
        // The entry given at creation is changed in place and returned, so the same CacheEntry
        // instance flows downstream.
        return entry;
    }
}
