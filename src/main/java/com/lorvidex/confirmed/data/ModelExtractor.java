/*
 * One shared, stateless instance that reduces each incoming CacheEntry to its value for the next
 * operator; other element types fail the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ModelExtractor implements Function {
    private static final ModelExtractor INSTANCE = new ModelExtractor();

    private ModelExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
