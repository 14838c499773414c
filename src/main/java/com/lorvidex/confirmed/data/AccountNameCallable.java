package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import java.util.concurrent.Callable;

/**
 * Defers the startPickup request until call(); each invocation repeats it with the same bound account
 * and name.
 */
final class AccountNameCallable implements Callable {

    private final AccountRepository repository;
    private final AccountModel account;
    private final String name;

    private AccountNameCallable(AccountRepository repository, AccountModel account, String name) {
        this.repository = repository;
        this.account = account;
        this.name = name;
    }

    public static Callable create(AccountRepository repository, AccountModel account, String name) {
        return new AccountNameCallable(repository, account, name);
    }

    @Override
    public Object call() throws Exception {
        // Nothing is cached, so a second call runs the work again.
        return repository.restApi.startPickup(account.getUserToken(), repository.getScvToken(),
                repository.sessionStore.getSystemLocaleCode(), name);
    }
}
