/*
 * A stateless singleton that maps each CreateUserResponse through the static
 * AccountServiceImpl.mapCreateUserResult. No service instance is needed, so getInstance always
 * returns the same object.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.CreateUserResponse;

import io.reactivex.functions.Function;

final class CreateUserResultFunction implements Function {

    private static final CreateUserResultFunction INSTANCE = new CreateUserResultFunction();

    private CreateUserResultFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object createUserResponse) throws Exception {
        return AccountServiceImpl.mapCreateUserResult((CreateUserResponse) createUserResponse);
    }
}
