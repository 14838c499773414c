/*
 * Shared stateless Function that passes each GetUserResponse to the static
 * AccountServiceImpl.userResponse and emits its result. getInstance never allocates; it returns
 * the instance built at class load.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.GetUserResponse;
import io.reactivex.functions.Function;

final class UserResponseMapper implements Function {

    private static final UserResponseMapper INSTANCE = new UserResponseMapper();

    private UserResponseMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.userResponse((GetUserResponse) o);
    }
}
