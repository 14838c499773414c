/*
 * Wraps one getClaim call on the repository's REST API in a Callable, so nothing is sent until
 * call() runs.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import java.util.concurrent.Callable;

/**
 * Defers the getClaim request until call(), so the work runs each time this is invoked, not at
 * creation.
 */
final class AccountTagCallable implements Callable {

    private final AccountRepository repository;
    private final AccountModel account;
    private final String claimCode;

    private AccountTagCallable(AccountRepository repository, AccountModel account, String claimCode) {
        this.repository = repository;
        this.account = account;
        this.claimCode = claimCode;
    }

    public static Callable create(AccountRepository repository, AccountModel account, String claimCode) {
        return new AccountTagCallable(repository, account, claimCode);
    }

    @Override
    public Object call() throws Exception {
        // Unlike the pickup callable, this call uses the session store's locale code, not the
        // system locale code. It also adds the account's country code, and all of these values are
        // read at call time.
        return repository.restApi.getClaim(account.getUserToken(), claimCode, repository.sessionStore.getLocaleCode(), account.getCountryCode());
    }
}
