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
    private final String tag;

    private AccountTagCallable(AccountRepository repository, AccountModel account, String tag) {
        this.repository = repository;
        this.account = account;
        this.tag = tag;
    }

    public static Callable create(AccountRepository repository, AccountModel account, String tag) {
        return new AccountTagCallable(repository, account, tag);
    }

    @Override
    public Object call() throws Exception {
        // Each call repeats the work; nothing is cached here.
        return repository.restApi.getClaim(account.getUserToken(), tag, repository.sessionStore.getLocaleCode(), account.getCountryCode());
    }
}
