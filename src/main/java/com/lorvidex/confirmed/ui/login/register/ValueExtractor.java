/*
 * Shared CacheEntry-unwrapping function; CodeRequestCaller maps the stored account through it
 * before verification. Non-CacheEntry input throws ClassCastException.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ValueExtractor implements Function {

    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((CacheEntry) input).getValue();
    }
}
