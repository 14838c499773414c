package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes an AccountModel at creation; every CacheEntry from the stream is handed to access$7600
 * with that account and the manager.
 */
final class ApplyAccountTransform implements Function {
    private final DataManager manager;
    private final AccountModel account;

    private ApplyAccountTransform(DataManager manager, AccountModel account) {
        this.manager = manager;
        this.account = account;
    }

    public static Function create(DataManager manager, AccountModel account) {
        return new ApplyAccountTransform(manager, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return DataManager.access$7600(this.manager, this.account, (CacheEntry) obj);
    }

}
