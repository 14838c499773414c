/*
 * Records a fetched country in the session, sets the fixed account's default metrics and country
 * code from it, saves the account, then re-emits the saved entry.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes an AccountModel at creation, so every CacheEntry from the stream goes to the country step of AccountRepository.getCountry with
 * that account.
 */
final class ApplyModel implements Function {
    private final DataManager manager;
    private final AccountModel account;

    private ApplyModel(DataManager manager, AccountModel account) {
        this.manager = manager;
        this.account = account;
    }

    public static Function create(DataManager manager, AccountModel account) {
        return new ApplyModel(manager, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final CacheEntry saved = (CacheEntry) obj;
        final com.lorvidex.confirmed.data.domain.Country data = ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.Country>) saved.getValue()).getData();
        // The session merge happens before the account changes, so the country is kept even if
        // storing the account later fails.
        this.manager.sessionStore.addOrMergeCountry(data);
        this.account.applyDefaultMetrics(data.getPreferredMetrics());
        this.account.setUserCountryCode(data.getCode());
        // Emits the same entry after setUserModel completes; a storing error becomes the stream's
        // error.
        return this.manager.setUserModel(this.account).toSingleDefault(saved).toObservable();
    }

}
