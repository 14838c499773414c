/*
 * Maybe source for CountryListStore.load. It reads the CountryList stored under the store's key
 * and, if one is present, emits it as a BaseResponse over a Country array. The new CacheEntry is
 * built with the original entry passed in.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.domain.CountryList;

final class FetchCountriesAction implements io.reactivex.MaybeOnSubscribe {
    private final CountryListStore store;

    private FetchCountriesAction(CountryListStore store) {
        this.store = store;
    }

    public static io.reactivex.MaybeOnSubscribe create(CountryListStore store) {
        return new FetchCountriesAction(store);
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter emitter) throws Exception {
        final String key = store.countryListKey();
        final CacheEntry entry = store.service.get(key, CountryList.class);
        // With no cached entry, emitter.onComplete() is the only call and no value is passed to emitter.a.
        if (entry != null) {
            // The array is sized to the list, so toArray fills it in place. An empty list still
            // emits a response with a zero-length array.
            final BaseResponse<Country[]> response = new BaseResponse<>(
                    ((CountryList) entry.getValue()).getCountries()
                            .toArray(new Country[((CountryList) entry.getValue()).getCountries().size()])
            );
            emitter.onSuccess(new CacheEntry<>(response, entry));
        }
        // After onSuccess the Maybe has already terminated, so in that case this call has no
        // effect.
        emitter.onComplete();
    }
}
