package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.AuthenticateUser;

import io.reactivex.functions.Consumer;

/**
 * Holds the AuthenticateUser so access$11300 receives it together with the error; one instance per
 * user.
 */
final class AuthFailure implements Consumer {
    private final AuthenticateUser user;

    private AuthFailure(AuthenticateUser user) {
        this.user = user;
    }

    public static Consumer create(AuthenticateUser user) {
        return new AuthFailure(user);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DataManager.access$11300(this.user, (Throwable) obj);
    }

}
