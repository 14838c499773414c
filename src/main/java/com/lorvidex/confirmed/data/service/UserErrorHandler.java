/*
 * Maps a Throwable to whatever the service's userError returns for an account and boolean fixed at
 * creation. An item that is not a Throwable throws ClassCastException from the cast.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class UserErrorHandler implements Function {

    private final AccountServiceImpl service;
    private final AccountModel account;
    /**
     * Passed as the second argument of userError on every call.
     */
    private final boolean flag;

    private UserErrorHandler(final AccountServiceImpl service, final AccountModel account, final boolean flag) {
        this.service = service;
        this.account = account;
        this.flag = flag;
    }

    public static Function create(final AccountServiceImpl service, final AccountModel account, final boolean flag) {
        return new UserErrorHandler(service, account, flag);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.userError(account, flag, (Throwable) o);
    }
}
