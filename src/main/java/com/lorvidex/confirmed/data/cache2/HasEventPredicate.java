/*
 * Shared Predicate that passes only cache entries with a non-null value. ReleaseEventStore uses it
 * to drop the empty default entry produced when no row matches.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;

final class HasEventPredicate implements io.reactivex.functions.Predicate {

    private static final HasEventPredicate instance = new HasEventPredicate();

    private HasEventPredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object entry) throws Exception {
        return ((CacheEntry) entry).getValue() != null;
    }
}
