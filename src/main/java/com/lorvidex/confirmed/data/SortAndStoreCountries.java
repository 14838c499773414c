package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Bound to a DataManager; sorts the countries of each incoming CacheEntry by name and stores them,
 * with localized names, in the session (AccountRepository.getCountries).
 */
final class SortAndStoreCountries implements io.reactivex.functions.Consumer {
    private final DataManager manager;

    private SortAndStoreCountries(DataManager dataManager) {
        this.manager = dataManager;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager) {
        return new SortAndStoreCountries(dataManager);
    }

    @Override
    public void accept(Object obj) throws Exception {
        java.util.List<com.lorvidex.confirmed.data.domain.Country> countries = java.util.Arrays.asList(
                ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.Country[]>) ((CacheEntry) obj).getValue()).getData());
        java.util.Collections.sort(countries, CountryComparator.getInstance());
        this.manager.sessionStore.setCountries(new java.util.ArrayList<>(countries));
        this.manager.sessionStore.localizeCountryNames(this.manager.contentVersionChecker);
    }
}
