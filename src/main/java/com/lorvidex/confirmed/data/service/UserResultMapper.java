/*
 * An RxJava Function bound to a service and an AccountModel that maps each GetUserResponse to
 * AccountServiceImpl.mapUserResponse(service, user, response).
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class UserResultMapper implements Function {
    private final AccountServiceImpl service;
    /**
     * Fixed at creation, so each response in the stream is combined with this one model.
     */
    private final AccountModel user;

    private UserResultMapper(AccountServiceImpl service, AccountModel user) {
        this.service = service;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, AccountModel user) {
        return new UserResultMapper(service, user);
    }

    @Override
    public Object apply(Object response) throws Exception {
        // A response of any other type throws ClassCastException.
        return AccountServiceImpl.mapUserResponse(service, user, (GetUserResponse) response);
    }
}
