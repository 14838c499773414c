/*
 * Singleton step that takes a CacheEntry and returns just its value; one instance is enough
 * because it holds no state.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class ItemExtractor implements Function {
    private static final ItemExtractor INSTANCE = new ItemExtractor();

    private ItemExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((CacheEntry) obj).getValue();
    }

}
