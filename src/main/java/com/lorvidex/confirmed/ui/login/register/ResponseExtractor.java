/*
 * Shared RxJava function that returns the value inside a CacheEntry; any input of another type
 * throws ClassCastException.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResponseExtractor implements Function {

    private static final ResponseExtractor instance = new ResponseExtractor();

    private ResponseExtractor() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((CacheEntry) input).getValue();
    }
}
