/*
 * A stateless RxJava Function, kept as a single shared instance, that unwraps each CacheEntry in a
 * stream to the value it holds.
 */
package com.lorvidex.confirmed.data.service;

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
    public Object apply(Object input) {
        // Non-CacheEntry input throws ClassCastException.
        return ((CacheEntry) input).getValue();
    }
}
