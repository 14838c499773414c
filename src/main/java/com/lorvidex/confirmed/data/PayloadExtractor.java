package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Stateless mapper that unwraps a CacheEntry; one shared instance is enough.
 */
final class PayloadExtractor implements Function {
    private static final PayloadExtractor INSTANCE = new PayloadExtractor();

    private PayloadExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a CacheEntry throws ClassCastException.
        return ((CacheEntry) obj).getValue();
    }

}
