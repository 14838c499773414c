package com.lorvidex.confirmed.data.service;

import io.reactivex.c.f;

/**
 * Passes each Throwable, with the email fixed at creation, to translateUserError and returns its
 * result.
 */
final class UserErrorFunction implements f {

    private final AccountServiceImpl service;

    private final String email;

    private UserErrorFunction(AccountServiceImpl service, String email) {
        this.service = service;
        this.email = email;
    }

    public static f create(AccountServiceImpl service, String email) {
        return new UserErrorFunction(service, email);
    }

    @Override
    public Object a(Object throwable) throws Exception {
        return service.translateUserError(email, (Throwable) throwable);
    }
}
