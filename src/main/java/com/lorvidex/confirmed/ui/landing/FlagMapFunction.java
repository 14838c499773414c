/*
 * Given the app-content CacheEntry, returns the user-model stream. When the entry is invalidated,
 * each user-model value also goes through SettingsFunction. That value is then emitted only after
 * the login check and, if that check gives true, after the authenticated-user fetch.
 * PageLoadFunction flat-maps app content through this function.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.functions.Function;

final class FlagMapFunction implements Function {
    private final DataManager dataManager;
    private final AccountService accountService;

    private FlagMapFunction(DataManager dataManager, AccountService accountService) {
        this.dataManager = dataManager;
        this.accountService = accountService;
    }

    public static Function create(DataManager dataManager, AccountService accountService) {
        return new FlagMapFunction(dataManager, accountService);
    }

    @Override
    public Object apply(Object response) throws Exception {
        // Only one branch runs, so observeUserModel is called once per input. The cast fails
        // unless the upstream value is a CacheEntry.
        return ((CacheEntry) response).isInvalidated() ? dataManager.observeUserModel().toObservable().flatMap(SettingsFunction.create(accountService, dataManager)) :
                dataManager.observeUserModel().toObservable();
    }
}
