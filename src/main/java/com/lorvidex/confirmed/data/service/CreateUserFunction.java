/*
 * Hands each CreateUserResponse emitted by a stream to the bound service's updateNewUser and emits
 * its result. Because create builds a new instance on each call, the service is its only state.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.CreateUserResponse;

import io.reactivex.functions.Function;

final class CreateUserFunction implements Function {

    private final AccountServiceImpl service;

    private CreateUserFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new CreateUserFunction(service);
    }

    @Override
    public Object apply(Object createUserResponse) throws Exception {
        return service.updateNewUser((CreateUserResponse) createUserResponse);
    }
}
