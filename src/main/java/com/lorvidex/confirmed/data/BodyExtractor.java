/*
 * Shared stateless step that unwraps a CacheEntry into its stored value and discards the entry
 * itself; any other input fails the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class BodyExtractor implements Function {
    private static final BodyExtractor INSTANCE = new BodyExtractor();

    private BodyExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
