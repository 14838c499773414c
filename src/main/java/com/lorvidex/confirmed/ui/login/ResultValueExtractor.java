/*
 * A single shared, stateless mapper that unwraps a CacheEntry to its value. EmailSaveFunction uses
 * it to get the stored EmailAccount, and any other input type fails the cast.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ResultValueExtractor implements Function {
    private static final ResultValueExtractor INSTANCE = new ResultValueExtractor();

    private ResultValueExtractor() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry)obj).getValue();
    }
}
