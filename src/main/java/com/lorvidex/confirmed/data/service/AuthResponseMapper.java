/*
 * Routes each AuthenticateUserResponse through the bound service's mapAuthResponse method, so an
 * RxJava chain can call that instance method as a Function. create makes a new mapper for each
 * service it is given.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import io.reactivex.functions.Function;

final class AuthResponseMapper implements Function {

    private final AccountServiceImpl service;

    private AuthResponseMapper(final AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(final AccountServiceImpl service) {
        return new AuthResponseMapper(service);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.mapAuthResponse((AuthenticateUserResponse) o);
    }
}
