/*
 * Function that ignores its input and returns the CacheEntry it was created with.
 * ConditionalFunction maps authenticated-user emissions through it so that the chain still yields
 * that entry.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ConstantFunction implements Function {
    private final CacheEntry cacheEntry;

    private ConstantFunction(CacheEntry cacheEntry) {
        this.cacheEntry = cacheEntry;
    }

    public static Function create(CacheEntry cacheEntry) {
        return new ConstantFunction(cacheEntry);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return cacheEntry;
    }
}
