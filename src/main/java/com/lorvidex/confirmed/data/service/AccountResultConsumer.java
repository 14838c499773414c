/*
 * Wraps the static AccountServiceImpl.consumeAccountResult as an RxJava Consumer bound to one
 * account, for callbacks that return nothing to the stream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Consumer;

final class AccountResultConsumer implements Consumer {

    private final AccountModel account;

    private AccountResultConsumer(final AccountModel account) {
        this.account = account;
    }

    public static Consumer create(final AccountModel account) {
        return new AccountResultConsumer(account);
    }

    @Override
    public void accept(final Object o) throws Exception {
        // An item of any other type fails this cast with ClassCastException.
        AccountServiceImpl.consumeAccountResult(account, (CacheEntry) o);
    }
}
