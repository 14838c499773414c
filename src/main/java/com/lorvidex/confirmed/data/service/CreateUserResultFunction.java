package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.CreateUserResponse;

import io.reactivex.c.f;

/**
 * Stateless singleton, because mapCreateUserResult is static and needs no service instance.
 */
final class CreateUserResultFunction implements f {

    private static final CreateUserResultFunction INSTANCE = new CreateUserResultFunction();

    private CreateUserResultFunction() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object createUserResponse) throws Exception {
        return AccountServiceImpl.mapCreateUserResult((CreateUserResponse) createUserResponse);
    }
}
