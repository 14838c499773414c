package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.CreateUserResponse;

import io.reactivex.c.f;

/**
 * Hands each CreateUserResponse to updateNewUser. No user is captured, so only the response is
 * passed on.
 */
final class CreateUserFunction implements f {

    private final AccountServiceImpl service;

    private CreateUserFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static f create(AccountServiceImpl service) {
        return new CreateUserFunction(service);
    }

    @Override
    public Object a(Object createUserResponse) throws Exception {
        return service.updateNewUser((CreateUserResponse) createUserResponse);
    }
}
