/*
 * Shared RxJava function returning the value held in a CacheEntry input; a non-CacheEntry input
 * throws ClassCastException.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class DataExtractor implements Function {

    private static final DataExtractor instance = new DataExtractor();

    private DataExtractor() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((CacheEntry) input).getValue();
    }
}
