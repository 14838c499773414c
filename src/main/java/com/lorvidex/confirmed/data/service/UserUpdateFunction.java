/*
 * Passes the captured EmailAccount and each raw emitted value to the service's updateUser,
 * emitting its result.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class UserUpdateFunction implements Function {

    private final AccountServiceImpl service;

    private final EmailAccount user;

    private UserUpdateFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, EmailAccount user) {
        return new UserUpdateFunction(service, user);
    }

    @Override
    public Object apply(Object model) throws Exception {
        // Unlike its sibling functions, this one does not cast, so updateUser receives the
        // emission as a plain Object.
        return service.updateUser(user, model);
    }
}
