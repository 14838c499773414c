/*
 * Forwards each CacheEntry to AccountServiceImpl.accountResult together with a captured account
 * and boolean, and emits whatever that method returns.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class AccountResultMapper implements Function {

    private final AccountServiceImpl service;
    private final AccountModel account;
    /**
     * Fixed at creation and passed unchanged on every apply call; its meaning is decided inside
     * accountResult.
     */
    private final boolean flag;

    private AccountResultMapper(final AccountServiceImpl service, final AccountModel account, final boolean flag) {
        this.service = service;
        this.account = account;
        this.flag = flag;
    }

    public static Function create(final AccountServiceImpl service, final AccountModel account,
                                  final boolean flag) {
        return new AccountResultMapper(service, account, flag);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.accountResult(account, flag, (CacheEntry) o);
    }
}
