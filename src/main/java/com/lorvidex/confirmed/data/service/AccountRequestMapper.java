/*
 * Binds an account to the static AccountServiceImpl.accountRequest so that call can run as an
 * RxJava Function over CacheEntry items. No service instance is held because that call is static.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class AccountRequestMapper implements Function {

    private final AccountModel account;

    private AccountRequestMapper(final AccountModel account) {
        this.account = account;
    }

    public static Function create(final AccountModel account) {
        return new AccountRequestMapper(account);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.accountRequest(account, (CacheEntry) o);
    }
}
