package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds one DataManager and maps each AccountModel to its joined events (as getJoinedEvents
 * does), or binds one account and pairs it with the value of every incoming entry.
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
            final CacheEntry entry = (CacheEntry) obj;
            return new CacheEntry<>(android.support.v4.util.Pair.create(account, entry.getValue()), entry);
        }
        // Elements that are not AccountModel throw ClassCastException before the manager is
        // reached.
        return this.manager.joinedEventRepo.observeReleaseEvents().flatMap(MergeItems.create(this.manager, (AccountModel) obj));
    }

}
