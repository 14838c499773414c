package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.c.f;

/**
 * Pairs the user fixed at creation with each AuthenticateUserResponse and returns what
 * saveAuthenticatedUser yields. Other item types fail the cast.
 */
final class AuthSaveFunction implements f {

    private final AccountServiceImpl service;

    private final EmailAccount user;

    private AuthSaveFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static f create(AccountServiceImpl service, EmailAccount user) {
        return new AuthSaveFunction(service, user);
    }

    @Override
    public Object a(Object authResponse) throws Exception {
        return service.saveAuthenticatedUser(user, (AuthenticateUserResponse) authResponse);
    }
}
