package com.lorvidex.confirmed.data.service;

import io.reactivex.c.f;

/**
 * Maps each Throwable through translateCreateUserError, not through translateThrowable or
 * translateUserError.
 */
final class CreateUserErrorFunction implements f {

    private final AccountServiceImpl service;

    private CreateUserErrorFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static f create(AccountServiceImpl service) {
        return new CreateUserErrorFunction(service);
    }

    @Override
    public Object a(Object throwable) throws Exception {
        return service.translateCreateUserError((Throwable) throwable);
    }
}
