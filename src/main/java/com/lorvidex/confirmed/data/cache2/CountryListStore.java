/*
 * Stores the country list in a ResourceCache under one key, the CountryList class name. load and
 * save wrap FetchCountriesAction and SaveCountriesAction, which convert between the cached
 * CountryList and a BaseResponse holding a Country array. Both run on the IO scheduler when
 * subscribed.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.domain.CountryList;
import com.lorvidex.confirmed.data.repository.ResourceRepository;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public class CountryListStore implements ResourceRepository<BaseResponse<Country[]>> {
    final ResourceCache service;

    public CountryListStore(ResourceCache service) {
        this.service = service;
    }

    @Override
    public Maybe<CacheEntry<BaseResponse<Country[]>>> load() {
        return Maybe.create(FetchCountriesAction.create(this)).subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    /**
     * @param entry cache entry with country list resource
     */
    @Override
    public Completable save(CacheEntry<BaseResponse<Country[]>> entry) {
        return Completable.create(SaveCountriesAction.create(this, entry)).subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    /**
     * Both actions read and write under this key, so changing it makes lists stored earlier
     * unreachable.
     */
    final String countryListKey() {
        return CountryList.class.getName();
    }
}
