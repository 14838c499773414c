/*
 * Evaluates each LoginStatus emitted upstream against one captured account through the service's
 * loginStatus method and emits that method's result. The account and service never change after
 * create returns.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.constants.LoginStatus;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class LoginStatusMapper implements Function {

    private final AccountServiceImpl service;
    private final AccountModel account;

    private LoginStatusMapper(final AccountServiceImpl service, final AccountModel account) {
        this.service = service;
        this.account = account;
    }

    public static Function create(final AccountServiceImpl service, final AccountModel account) {
        return new LoginStatusMapper(service, account);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.loginStatus(account, (LoginStatus) o);
    }
}
