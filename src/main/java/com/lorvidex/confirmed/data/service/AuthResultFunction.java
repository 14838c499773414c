/*
 * Adapts the static AccountServiceImpl.mapAuthResult to a raw RxJava Function, emitting its result
 * for each AuthenticateUserResponse. It holds no state, so one shared instance serves every
 * stream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;

import io.reactivex.functions.Function;

final class AuthResultFunction implements Function {

    private static final AuthResultFunction INSTANCE = new AuthResultFunction();

    private AuthResultFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object authResponse) throws Exception {
        return AccountServiceImpl.mapAuthResult((AuthenticateUserResponse) authResponse);
    }
}
