/*
 * Replaces the cache entry in the bound pair with that entry's value while keeping the message,
 * using InboxRepository.replaceSecond after the event mapper has converted the stored event.
 */
package com.lorvidex.confirmed.data;

import android.util.Pair;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class PairSecondMapper implements Function {

    private final Pair pair;

    private PairSecondMapper(Pair pair) {
        this.pair = pair;
    }

    public static Function create(Pair pair) {
        return new PairSecondMapper(pair);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A new Pair is built on each call, so the bound pair is left unchanged.
        return InboxRepository.replaceSecond(pair, (CacheEntry) obj);
    }
}
