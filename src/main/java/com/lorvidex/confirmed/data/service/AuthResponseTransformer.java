/*
 * Shared, stateless Function that passes each AuthenticateUserResponse to the static
 * AccountServiceImpl.transformAuthResponse. getInstance always returns the one instance created at
 * class load, so no allocation happens per call.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.AuthenticateUserResponse;
import io.reactivex.functions.Function;

final class AuthResponseTransformer implements Function {

    private static final AuthResponseTransformer INSTANCE = new AuthResponseTransformer();

    private AuthResponseTransformer() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.transformAuthResponse((AuthenticateUserResponse) o);
    }
}
