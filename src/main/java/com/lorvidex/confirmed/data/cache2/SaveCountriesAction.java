/*
 * Completable source for CountryListStore.save. It converts the entry's BaseResponse over a
 * Country array into a CountryList and stores it in the ResourceCache under the store's single
 * key, then completes.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.domain.CountryList;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Arrays;

final class SaveCountriesAction implements CompletableOnSubscribe {

    private final CountryListStore store;
    private final CacheEntry entry;

    private SaveCountriesAction(CountryListStore store, CacheEntry entry) {
        this.store = store;
        this.entry = entry;
    }

    public static CompletableOnSubscribe create(CountryListStore store, CacheEntry entry) {
        return new SaveCountriesAction(store, entry);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // Arrays.asList gives a fixed-size list view backed by the response's array, not a copy,
        // so the stored CountryList reads through to that array.
        final CacheEntry cacheEntry = new CacheEntry<>(new CountryList(
                Arrays.asList(((BaseResponse<Country[]>) entry.getValue()).getData())
        ), entry);
        store.service.put(store.countryListKey(), cacheEntry);
        // Reached only if put returns normally. An exception from put leaves subscribe, and
        // Completable.create reports it as an error.
        emitter.onComplete();
    }
}
