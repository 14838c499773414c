/*
 * Decides what follows a country response: new copy text is downloaded when the copy store reports
 * an update for the session locale, otherwise the latest terms for the country must be accepted.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Bound to one DataManager; passes the whole CacheEntry, not just its value, to the copy and terms check of AccountRepository.getCountry.
 */
final class ApplyPreference implements Function {
    private final DataManager manager;

    private ApplyPreference(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new ApplyPreference(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry entry = (CacheEntry) obj;
        final com.lorvidex.confirmed.data.domain.Country data = ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.Country>) entry.getValue()).getData();
        // Example: an outdated copy version leads to downloadCountryCopy and then ApplyCountry,
        // which checks terms after the download; a current copy with terms not accepted yields
        // NewTermsConditionsException; otherwise the entry is emitted unchanged.
        return this.manager.copyStore.needsUpdate(data.getCopy().getVersion(), this.manager.sessionStore.getLocaleCode())
                ? this.manager.downloadCountryCopy(data).flatMap(ApplyCountry.create(this.manager, data, entry))
                : !this.manager.sessionStore.hasLatestTermsAccepted(data.getCode())
                        ? io.reactivex.Observable.error(new com.lorvidex.confirmed.data.exceptions.NewTermsConditionsException())
                        : io.reactivex.Observable.just(entry);
    }

}
