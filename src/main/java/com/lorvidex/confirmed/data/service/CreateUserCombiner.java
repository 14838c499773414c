/*
 * Pairs a CreateUserResponse and an EmailAccount fixed at creation with each EmailAccount emitted
 * upstream, passing all three to the service's combineCreateUser.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import io.reactivex.functions.Function;

final class CreateUserCombiner implements Function {

    private final AccountServiceImpl service;
    private final CreateUserResponse response;
    private final EmailAccount region;

    private CreateUserCombiner(final AccountServiceImpl service, final CreateUserResponse response,
                               final EmailAccount region) {
        this.service = service;
        // The order in which these final fields are assigned has no effect: both are set before
        // the constructor returns and never change afterwards.
        this.region = region;
        this.response = response;
    }

    public static Function create(final AccountServiceImpl service, final CreateUserResponse response,
                                  final EmailAccount region) {
        return new CreateUserCombiner(service, response, region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.combineCreateUser(response, region, (EmailAccount) o);
    }
}
