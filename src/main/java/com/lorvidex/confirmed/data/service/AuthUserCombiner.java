/*
 * Combines a response and an EmailAccount captured at creation with a second EmailAccount arriving
 * from the stream. It hands all three to the service's combineAuthUser and emits that method's
 * result.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import com.lorvidex.confirmed.data.models.EmailAccount;
import io.reactivex.functions.Function;

final class AuthUserCombiner implements Function {

    private final AccountServiceImpl service;
    private final AuthenticateUserResponse response;
    private final EmailAccount region;

    private AuthUserCombiner(final AccountServiceImpl service, final AuthenticateUserResponse response,
                             final EmailAccount region) {
        this.service = service;
        this.response = response;
        this.region = region;
    }

    public static Function create(final AccountServiceImpl service, final AuthenticateUserResponse response,
                                  final EmailAccount region) {
        return new AuthUserCombiner(service, response, region);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        // Argument order matters here: the captured region goes second and the streamed
        // EmailAccount third, so swapping them would silently pass the two accounts the wrong way
        // round.
        return service.combineAuthUser(response, region, (EmailAccount) o);
    }
}
