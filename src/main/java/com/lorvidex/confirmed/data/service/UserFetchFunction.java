package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.c.f;

/**
 * Pairs the user fixed at creation with each emitted AccountModel and returns whatever fetchUser
 * yields.
 */
final class UserFetchFunction implements f {

    private final AccountServiceImpl service;

    private final EmailAccount user;

    private UserFetchFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static f create(AccountServiceImpl service, EmailAccount user) {
        return new UserFetchFunction(service, user);
    }

    @Override
    public Object a(Object model) throws Exception {
        return service.fetchUser(user, (AccountModel) model);
    }
}
