package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Country;

import io.reactivex.functions.Function;

/**
 * Holds a Country and one CacheEntry from creation; the stream element is a second CacheEntry, and
 * both reach the terms check after the copy download (AccountRepository.getCountry).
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
        return this.manager.sessionStore.hasLatestTermsAccepted(this.country.getCode())
                ? io.reactivex.Observable.just(this.cacheEntry)
                : io.reactivex.Observable.error(new com.lorvidex.confirmed.data.exceptions.NewTermsConditionsException());
    }

}
