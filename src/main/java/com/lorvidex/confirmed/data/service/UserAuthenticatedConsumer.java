/*
 * Callback that calls the service's authenticatedUser with one captured account for each
 * AuthenticateUserResponse. As a Consumer it returns nothing, so any effect comes from
 * authenticatedUser itself.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Consumer;

final class UserAuthenticatedConsumer implements Consumer {

    private final AccountServiceImpl service;
    private final AccountModel account;

    private UserAuthenticatedConsumer(final AccountServiceImpl service, final AccountModel account) {
        this.service = service;
        this.account = account;
    }

    public static Consumer create(final AccountServiceImpl service, final AccountModel account) {
        return new UserAuthenticatedConsumer(service, account);
    }

    @Override
    public void accept(final Object o) throws Exception {
        service.authenticatedUser(account, (AuthenticateUserResponse) o);
    }
}
