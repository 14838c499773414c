package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds one account so mapAccountEntry can combine it with every incoming entry.
 */
final class AccountMapper implements Function {

    private final AccountModel account;

    private AccountMapper(AccountModel account) {
        this.account = account;
    }

    public static Function create(AccountModel account) {
        return new AccountMapper(account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Items must be CacheEntry, or the cast throws.
        return AccountRepository.mapAccountEntry(account, (CacheEntry) obj);
    }
}
