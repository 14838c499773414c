/*
 * A shared, stateless Function that maps each CacheEntry to the value it holds.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResultExtractor implements Function {
    private static final ResultExtractor INSTANCE = new ResultExtractor();

    private ResultExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // A non-CacheEntry input throws ClassCastException.
        return ((CacheEntry) input).getValue();
    }
}
