package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.cache2.ContentInfoStore;

import io.reactivex.functions.Function;

/**
 * Same shape as ApplyTransform but with a ContentInfoStore: the store and AccountModel are fixed
 * at creation, and each CacheEntry goes to saveResponse with the store, then to ApplyAccountTransform with the account.
 */
final class ApplyContentInfoTransform implements Function {
    private final DataManager manager;
    private final ContentInfoStore store;
    private final AccountModel account;

    private ApplyContentInfoTransform(DataManager manager, ContentInfoStore store, AccountModel account) {
        this.manager = manager;
        this.store = store;
        this.account = account;
    }

    public static Function create(DataManager manager, ContentInfoStore store, AccountModel account) {
        return new ApplyContentInfoTransform(manager, store, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The element must be a CacheEntry or the cast throws.
        return this.manager.saveResponse(this.store, (CacheEntry) obj).flatMap(ApplyAccountTransform.create(this.manager, this.account));
    }

}
