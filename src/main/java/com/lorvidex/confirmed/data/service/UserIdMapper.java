/*
 * An RxJava Function that maps each incoming AccountModel through AccountServiceImpl.mapUserId,
 * together with the fixed service and user id string captured by create.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class UserIdMapper implements Function {
    private final AccountServiceImpl service;
    private final String userId;

    private UserIdMapper(AccountServiceImpl service, String userId) {
        this.service = service;
        this.userId = userId;
    }

    public static Function create(AccountServiceImpl service, String userId) {
        return new UserIdMapper(service, userId);
    }

    @Override
    public Object apply(Object user) throws Exception {
        // A non-AccountModel item throws ClassCastException here.
        return AccountServiceImpl.mapUserId(service, userId, (AccountModel) user);
    }
}
