/*
 * Shared stateless mapper applied at the end of CodeRequestCaller's request so the loader stream
 * carries CacheEntry values. The input is ignored, so every emission maps to the same kind of
 * result.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResultWrapFunction implements Function {

    private static final ResultWrapFunction instance = new ResultWrapFunction();

    private ResultWrapFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    // Replaces whatever the call emitted with an empty cache entry
    @Override
    public Object apply(Object input) throws Exception {
        return new CacheEntry<>(null);
    }
}
