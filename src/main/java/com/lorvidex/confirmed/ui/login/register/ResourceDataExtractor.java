/*
 * Stateless singleton Function that unwraps a CacheEntry into its value, so one shared instance
 * serves every stream.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

final class ResourceDataExtractor implements io.reactivex.functions.Function {

    private static final ResourceDataExtractor instance = new ResourceDataExtractor();

    private ResourceDataExtractor() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object arg) {
        // Input that is not a CacheEntry throws ClassCastException.
        return ((CacheEntry) arg).getValue();
    }
}
