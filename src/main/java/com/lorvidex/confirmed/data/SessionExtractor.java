/*
 * One shared instance turns each CacheEntry into its stored value for the next operator, dropping
 * the entry wrapper.
 */
package com.lorvidex.confirmed.data;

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
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
