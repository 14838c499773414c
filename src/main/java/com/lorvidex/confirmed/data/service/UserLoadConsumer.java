/*
 * A Consumer bound to a service and an AccountModel that, for each GetUserResponse, calls
 * AccountServiceImpl.applyUserResponse with all three.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Consumer;

final class UserLoadConsumer implements Consumer {
    private final AccountServiceImpl service;
    private final AccountModel user;

    private UserLoadConsumer(AccountServiceImpl service, AccountModel user) {
        this.service = service;
        // This model is captured when create is called, so every response this consumer receives
        // is applied to that same user object.
        this.user = user;
    }

    public static Consumer create(AccountServiceImpl service, AccountModel user) {
        return new UserLoadConsumer(service, user);
    }

    @Override
    public void accept(Object response) throws Exception {
        // The value must be a GetUserResponse, or the cast throws.
        AccountServiceImpl.applyUserResponse(service, user, (GetUserResponse) response);
    }
}
