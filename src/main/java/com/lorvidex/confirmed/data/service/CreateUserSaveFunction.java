/*
 * Pairs a captured EmailAccount with each emitted CreateUserResponse and passes both to the
 * service's saveNewUser, emitting whatever that method returns.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.connectcore.actions.CreateUserResponse;

import io.reactivex.functions.Function;

final class CreateUserSaveFunction implements Function {

    private final AccountServiceImpl service;

    /**
     * The same user object is used for every emission, so a different user needs another create
     * call.
     */
    private final EmailAccount user;

    private CreateUserSaveFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, EmailAccount user) {
        return new CreateUserSaveFunction(service, user);
    }

    @Override
    public Object apply(Object createUserResponse) throws Exception {
        return service.saveNewUser(user, (CreateUserResponse) createUserResponse);
    }
}
