/*
 * Binds a service and an EmailAccount so that each emitted AuthenticateUserResponse reaches
 * saveAuthenticatedUser together with that user. The method's return value becomes the next
 * emission.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class AuthSaveFunction implements Function {

    private final AccountServiceImpl service;

    /**
     * Fixed at creation, so a different user needs a new instance from create.
     */
    private final EmailAccount user;

    private AuthSaveFunction(AccountServiceImpl service, EmailAccount user) {
        this.service = service;
        this.user = user;
    }

    public static Function create(AccountServiceImpl service, EmailAccount user) {
        return new AuthSaveFunction(service, user);
    }

    @Override
    public Object apply(Object authResponse) throws Exception {
        return service.saveAuthenticatedUser(user, (AuthenticateUserResponse) authResponse);
    }
}
