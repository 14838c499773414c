/*
 * Shared stateless step that unwraps each CacheEntry to the value it stores; an element of another
 * type fails the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ProfileExtractor implements Function {
    private static final ProfileExtractor INSTANCE = new ProfileExtractor();

    private ProfileExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
