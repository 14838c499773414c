package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Hands each incoming CacheEntry, together with the bound DataManager, to the AccountRepository step it stands for.
 */
final class am implements io.reactivex.functions.Consumer {
    private final DataManager arg$1;

    private am(DataManager dataManager) {
        this.arg$1 = dataManager;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager) {
        return new am(dataManager);
    }

    @Override
    public void accept(Object obj) throws Exception {
        java.util.List<com.lorvidex.confirmed.data.domain.Country> countries = java.util.Arrays.asList(
                ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.Country[]>) ((CacheEntry) obj).getValue()).getData());
        java.util.Collections.sort(countries, CountryComparator.getInstance());
        this.arg$1.sessionStore.setCountries(new java.util.ArrayList<>(countries));
        this.arg$1.sessionStore.localizeCountryNames(this.arg$1.contentVersionChecker);
    }
}
