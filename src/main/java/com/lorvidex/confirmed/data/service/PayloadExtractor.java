/*
 * A single shared RxJava Function that extracts the stored value from each CacheEntry passed
 * through a stream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class PayloadExtractor implements Function {
    private static final PayloadExtractor INSTANCE = new PayloadExtractor();

    private PayloadExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Throws ClassCastException for non-CacheEntry input.
        return ((CacheEntry) input).getValue();
    }
}
