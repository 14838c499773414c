/*
 * Shared stateless predicate for load's takeUntil: it is true for an entry whose isUsable()
 * returns false, which ends the stream right after that entry.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Predicate;

final class NotStalePredicate implements Predicate {

    private static final NotStalePredicate instance = new NotStalePredicate();

    private NotStalePredicate() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        CacheEntry cached = (CacheEntry) o;
        return !cached.isUsable();
    }
}
