/*
 * Adapts the instance method AccountServiceImpl.mapAccount to an RxJava Function, with the service
 * and account fixed when the mapper is created.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class AccountMapper implements Function {

    private final AccountServiceImpl service;
    private final AccountModel account;

    private AccountMapper(final AccountServiceImpl service, final AccountModel account) {
        this.service = service;
        this.account = account;
    }

    public static Function create(final AccountServiceImpl service, final AccountModel account) {
        return new AccountMapper(service, account);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        // The raw Function type leaves the type check to this cast, so any item that is not a
        // CacheEntry throws ClassCastException.
        return service.mapAccount(account, (CacheEntry) o);
    }
}
