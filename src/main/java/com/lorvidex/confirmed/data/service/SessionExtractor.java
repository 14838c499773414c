/*
 * A single shared RxJava Function that unwraps a CacheEntry to its stored value.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class SessionExtractor implements Function {
    private static final SessionExtractor INSTANCE = new SessionExtractor();

    private SessionExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Passing anything other than a CacheEntry throws ClassCastException.
        return ((CacheEntry) input).getValue();
    }
}
