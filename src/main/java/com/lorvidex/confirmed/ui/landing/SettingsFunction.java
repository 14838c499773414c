/*
 * Serves the invalidated-content path of FlagMapFunction. For each user-model value it returns a
 * stream that emits that same value once the login check finishes. When the check gives true, that
 * stream also waits for the authenticated user.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.functions.Function;

/**
 * Calls checkLoggedIn(false), then lets ConditionalFunction decide on its result. The user-model
 * response is carried along as a CacheEntry.
 */
final class SettingsFunction implements Function {
    private final AccountService accountService;
    private final DataManager dataManager;

    private SettingsFunction(AccountService accountService, DataManager dataManager) {
        this.accountService = accountService;
        this.dataManager = dataManager;
    }

    public static Function create(AccountService accountService, DataManager dataManager) {
        return new SettingsFunction(accountService, dataManager);
    }

    @Override
    public Object apply(Object response) throws Exception {
        // The cast runs when apply is called, so a value that is not a CacheEntry fails the stream
        // with ClassCastException.
        return accountService.checkLoggedIn(false).toObservable().flatMap(ConditionalFunction.create(dataManager, (CacheEntry) response));
    }
}
