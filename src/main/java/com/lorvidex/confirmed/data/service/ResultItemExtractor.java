/*
 * Maps a CacheEntry to its getValue result, using one stateless instance returned by getInstance.
 * No service or captured value is involved in the mapping.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import io.reactivex.functions.Function;

final class ResultItemExtractor implements Function {

    private static final ResultItemExtractor INSTANCE = new ResultItemExtractor();

    private ResultItemExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        return ((CacheEntry) o).getValue();
    }
}
