package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Country;

/**
 * Binds a DataManager and a Country. The body of each incoming CacheEntry is saved as that
 * country's copy, loaded, and its strings cached in the session (AccountRepository.downloadCountryCopy).
 */
final class SaveCountryCopy implements io.reactivex.functions.Consumer {
    private final DataManager manager;
    private final Country country;

    private SaveCountryCopy(DataManager dataManager, Country country) {
        this.manager = dataManager;
        this.country = country;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager, Country country) {
        return new SaveCountryCopy(dataManager, country);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.manager.validateContent(this.manager.copyStore, ((okhttp3.ResponseBody) ((CacheEntry) obj).getValue()).string(),
                this.country.getCopy().getVersion(), this.manager.sessionStore.getLocaleCode());
        this.manager.copyStore.loadFromFile();
        this.manager.sessionStore.cacheCountryStrings(this.manager.copyStore);
    }
}
