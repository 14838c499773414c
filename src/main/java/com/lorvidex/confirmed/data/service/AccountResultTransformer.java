/*
 * Stateless RxJava Function that hands each CacheEntry to the static
 * AccountServiceImpl.transformAccountResult. The single INSTANCE is built when the class loads and
 * is shared by every caller of getInstance.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import io.reactivex.functions.Function;

final class AccountResultTransformer implements Function {

    private static final AccountResultTransformer INSTANCE = new AccountResultTransformer();

    private AccountResultTransformer() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.transformAccountResult((CacheEntry) o);
    }
}
