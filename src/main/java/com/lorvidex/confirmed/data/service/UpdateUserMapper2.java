/*
 * An RxJava Function bound to a service and an EmailAccount that turns each UpdateUserRequest into
 * the result of AccountServiceImpl.updateUserProfile(service, account, request).
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class UpdateUserMapper2 implements Function {
    private final AccountServiceImpl service;
    private final EmailAccount account;

    private UpdateUserMapper2(AccountServiceImpl service, EmailAccount account) {
        this.service = service;
        this.account = account;
    }

    public static Function create(AccountServiceImpl service, EmailAccount account) {
        return new UpdateUserMapper2(service, account);
    }

    @Override
    public Object apply(Object request) throws Exception {
        // The item must be an UpdateUserRequest, so this mapper belongs only where a stream
        // carries requests, not models.
        return AccountServiceImpl.updateUserProfile(service, account, (UpdateUserRequest) request);
    }
}
