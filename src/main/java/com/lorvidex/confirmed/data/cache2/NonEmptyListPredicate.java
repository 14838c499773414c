/*
 * Shared predicate that passes only non-empty lists of event entries. In ReleaseEventsCache.load
 * it makes an empty events result an empty Maybe, so BuildResponseFunction never gets an empty
 * list.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;

import java.util.List;

final class NonEmptyListPredicate implements io.reactivex.functions.Predicate {
    private static final NonEmptyListPredicate instance = new NonEmptyListPredicate();

    private NonEmptyListPredicate() {
    }

    public static io.reactivex.functions.Predicate getInstance() {return instance;}

    @Override public boolean test(Object value) throws Exception {
        return !((List<CacheEntry<ReleaseEvent>>) value).isEmpty();
    }
}
