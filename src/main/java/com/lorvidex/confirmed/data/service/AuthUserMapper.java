/*
 * Turns each AuthenticateUserResponse into the result of the service's authUser call for one fixed
 * account, so a chain can map an authentication reply together with that account.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class AuthUserMapper implements Function {

    private final AccountServiceImpl service;
    private final AccountModel account;

    private AuthUserMapper(final AccountServiceImpl service, final AccountModel account) {
        this.service = service;
        this.account = account;
    }

    public static Function create(final AccountServiceImpl service, final AccountModel account) {
        return new AuthUserMapper(service, account);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.authUser(account, (AuthenticateUserResponse) o);
    }
}
