/*
 * Wraps one startPickup call on the repository's REST API in a Callable, so nothing is sent until
 * call() runs. create binds the repository, account and pickup id. call reads the user token, the
 * repository's scv token and the session store's system locale code at that moment.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import java.util.concurrent.Callable;

/**
 * Defers the startPickup request until call(); each invocation repeats it with the same bound account
 * and pickup id.
 */
final class AccountNameCallable implements Callable {

    private final AccountRepository repository;
    private final AccountModel account;
    private final String pickupId;

    private AccountNameCallable(AccountRepository repository, AccountModel account, String pickupId) {
        this.repository = repository;
        this.account = account;
        this.pickupId = pickupId;
    }

    public static Callable create(AccountRepository repository, AccountModel account, String pickupId) {
        return new AccountNameCallable(repository, account, pickupId);
    }

    @Override
    public Object call() throws Exception {
        // Tokens and locale are read here on every call, not at creation, so a later call uses
        // whatever the repository and session store hold then.
        return repository.restApi.startPickup(account.getUserToken(), repository.getScvToken(),
                repository.sessionStore.getSystemLocaleCode(), pickupId);
    }
}
