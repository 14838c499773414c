/*
 * One shared instance maps each CacheEntry to the value it holds; the entry wrapper is dropped,
 * and a non-CacheEntry element throws ClassCastException.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ContentExtractor implements Function {
    private static final ContentExtractor INSTANCE = new ContentExtractor();

    private ContentExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
