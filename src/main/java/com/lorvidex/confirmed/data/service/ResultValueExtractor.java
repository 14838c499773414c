/*
 * Returns getValue for each CacheEntry through one shared instance built at class load. It
 * captures nothing, so reusing it across streams carries no state between them.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import io.reactivex.functions.Function;

final class ResultValueExtractor implements Function {

    private static final ResultValueExtractor INSTANCE = new ResultValueExtractor();

    private ResultValueExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((CacheEntry) o).getValue();
    }
}
