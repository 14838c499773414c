package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Holds one fixed CacheEntry and maps each incoming entry to it.
 */
final class ResultMapper implements Function {

    private final CacheEntry result;

    private ResultMapper(CacheEntry result) {
        this.result = result;
    }

    public static Function create(CacheEntry result) {
        return new ResultMapper(result);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Any upstream item that is not a CacheEntry fails here with ClassCastException.
        return result;
    }
}
