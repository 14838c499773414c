/*
 * Stateless singleton mapping step: the element must be a CacheEntry, and only its value moves on
 * down the stream.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class DataExtractor implements Function {
    private static final DataExtractor INSTANCE = new DataExtractor();

    private DataExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
