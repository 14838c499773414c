package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.cache2.CountryStore;

import io.reactivex.functions.Function;

/**
 * Fixes the DataManager, a CountryStore and an AccountModel at creation; each CacheEntry is passed
 * to saveResponse with the store, then to ApplyModel with the account.
 */
final class ApplyTransform implements Function {
    private final DataManager manager;
    private final CountryStore store;
    private final AccountModel account;

    private ApplyTransform(DataManager manager, CountryStore store, AccountModel account) {
        this.manager = manager;
        this.store = store;
        this.account = account;
    }

    public static Function create(DataManager manager, CountryStore store, AccountModel account) {
        return new ApplyTransform(manager, store, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input must be a CacheEntry; other types throw.
        return this.manager.saveResponse(this.store, (CacheEntry) obj).flatMap(ApplyModel.create(this.manager, this.account));
    }

}
