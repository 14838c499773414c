package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;

import io.reactivex.c.f;

/**
 * Stateless singleton over the static mapAuthResult. A null response passes the cast and reaches
 * it.
 */
final class AuthResultFunction implements f {

    private static final AuthResultFunction INSTANCE = new AuthResultFunction();

    private AuthResultFunction() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object authResponse) throws Exception {
        return AccountServiceImpl.mapAuthResult((AuthenticateUserResponse) authResponse);
    }
}
