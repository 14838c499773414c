package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.Country;

/**
 * Binds a DataManager and a Country. Each incoming CacheEntry goes with them to
 * the AccountRepository step it stands for.
 */
final class ar implements io.reactivex.functions.Consumer {
    private final DataManager arg$1;
    private final Country arg$2;

    private ar(DataManager dataManager, Country country) {
        this.arg$1 = dataManager;
        this.arg$2 = country;
    }

    public static io.reactivex.functions.Consumer create(DataManager dataManager, Country country) {
        return new ar(dataManager, country);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.validateContent(this.arg$1.copyStore, ((okhttp3.ResponseBody) ((CacheEntry) obj).getValue()).string(),
                this.arg$2.getCopy().getVersion(), this.arg$1.sessionStore.getLocaleCode());
        this.arg$1.copyStore.loadFromFile();
        this.arg$1.sessionStore.cacheCountryStrings(this.arg$1.copyStore);
    }
}
