/*
 * Maps any item to a new CacheEntry holding null and discards the input; SaveEmailFunction uses it
 * so a finished save emits an entry with no value.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class NullResultFunction implements Function {
    private static final NullResultFunction INSTANCE = new NullResultFunction();

    private NullResultFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return new CacheEntry<Void>(null);
    }
}
