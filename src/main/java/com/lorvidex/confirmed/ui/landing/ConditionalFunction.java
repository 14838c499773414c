/*
 * Turns a Boolean into a stream that ends in the given CacheEntry. When the value is true, it
 * first waits for the authenticated user and then replaces each emission with the entry. When it
 * is false, it emits the entry at once.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class ConditionalFunction implements Function {
    private final DataManager dataManager;
    private final CacheEntry cacheEntry;

    private ConditionalFunction(DataManager dataManager, CacheEntry cacheEntry) {
        this.dataManager = dataManager;
        this.cacheEntry = cacheEntry;
    }

    public static Function create(DataManager dataManager, CacheEntry cacheEntry) {
        return new ConditionalFunction(dataManager, cacheEntry);
    }

    @Override
    public Object apply(Object result) throws Exception {
        // A non-Boolean input fails with ClassCastException, and a null fails when it is unboxed.
        return ((Boolean) result).booleanValue() ? dataManager.getAuthenticatedUser().map(ConstantFunction.create(cacheEntry)) : Observable.just(cacheEntry);
    }
}
