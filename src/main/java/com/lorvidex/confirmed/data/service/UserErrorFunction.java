/*
 * Translates a stream error through the service's translateUserError, supplying the email captured
 * at creation as the first argument.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Function;

final class UserErrorFunction implements Function {

    private final AccountServiceImpl service;

    /**
     * Fixed per instance, so each email needs its own function from create.
     */
    private final String email;

    private UserErrorFunction(AccountServiceImpl service, String email) {
        this.service = service;
        this.email = email;
    }

    public static Function create(AccountServiceImpl service, String email) {
        return new UserErrorFunction(service, email);
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        return service.translateUserError(email, (Throwable) throwable);
    }
}
