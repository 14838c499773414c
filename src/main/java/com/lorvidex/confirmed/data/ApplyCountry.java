package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Country;

import io.reactivex.functions.Function;

/**
 * Holds a Country and one CacheEntry from creation; the stream element is a second CacheEntry, and
 * both reach access$9100.
 */
final class ApplyCountry implements Function {
    private final DataManager manager;
    private final Country country;
    private final CacheEntry cacheEntry;

    private ApplyCountry(DataManager manager, Country country, CacheEntry cacheEntry) {
        this.manager = manager;
        this.country = country;
        this.cacheEntry = cacheEntry;
    }

    public static Function create(DataManager manager, Country country, CacheEntry cacheEntry) {
        return new ApplyCountry(manager, country, cacheEntry);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Keep this order: the captured entry comes before the stream element.
        return DataManager.access$9100(this.manager, this.country, this.cacheEntry, (CacheEntry) obj);
    }

}
