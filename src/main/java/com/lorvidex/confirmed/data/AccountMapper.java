package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds one DataManager so access$9400 can run as a mapping step for AccountModel elements, or
 * binds one account so mapAccountEntry can combine it with every incoming entry.
 */
final class AccountMapper implements Function {
    private final DataManager manager;

    private final AccountModel account;

    private AccountMapper(DataManager manager) {
        this.manager = manager;
        this.account = null;
    }

    private AccountMapper(AccountModel account) {
        this.manager = null;
        this.account = account;
    }

    public static Function create(DataManager manager) {
        return new AccountMapper(manager);
    }

    public static Function create(AccountModel account) {
        return new AccountMapper(account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        if (account != null) {
            // Items must be CacheEntry, or the cast throws.
            return AccountRepository.mapAccountEntry(account, (CacheEntry) obj);
        }
        // Elements that are not AccountModel throw ClassCastException before the manager is
        // reached.
        return DataManager.access$9400(this.manager, (AccountModel) obj);
    }

}
