/*
 * Maps a stream of AccountModel items through the service's createUser method, with one
 * CreateUserResponse captured up front. Here the captured value is the response and the streamed
 * value is the account, the reverse of AuthUserMapper.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import io.reactivex.functions.Function;

final class CreateUserMapper implements Function {

    private final AccountServiceImpl service;
    private final CreateUserResponse response;

    private CreateUserMapper(final AccountServiceImpl service, final CreateUserResponse response) {
        this.service = service;
        this.response = response;
    }

    public static Function create(final AccountServiceImpl service, final CreateUserResponse response) {
        return new CreateUserMapper(service, response);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.createUser(response, (AccountModel) o);
    }
}
