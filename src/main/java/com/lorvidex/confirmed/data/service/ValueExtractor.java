/*
 * A stateless shared Function that returns the value stored in each CacheEntry it receives.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ValueExtractor implements Function {
    private static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input that is not a CacheEntry throws ClassCastException.
        return ((CacheEntry) input).getValue();
    }
}
