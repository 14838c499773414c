/*
 * Single shared RxJava function that unwraps a CacheEntry to its value; any other input fails with
 * ClassCastException. AccountConfirmPresenter uses it to read the stored account.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ContentExtractor implements Function {

    private static final ContentExtractor instance = new ContentExtractor();

    private ContentExtractor() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((CacheEntry) input).getValue();
    }
}
