/*
 * Adapts the static AccountServiceImpl.mapAuthenticateResponse into one shared RxJava Function, so
 * a stream of AuthenticateUserResponse values can be mapped by reference.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;

import io.reactivex.functions.Function;

final class AuthenticateMapper implements Function {
    private static final AuthenticateMapper INSTANCE = new AuthenticateMapper();

    private AuthenticateMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object response) throws Exception {
        // The raw Object is cast first, so any other input type throws ClassCastException here.
        return AccountServiceImpl.mapAuthenticateResponse((AuthenticateUserResponse) response);
    }
}
