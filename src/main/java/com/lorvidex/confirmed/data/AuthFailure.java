package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.AuthenticateUser;

import io.reactivex.functions.Consumer;

/**
 * Holds the AuthenticateUser so Reporter.reportException (as a DataManagerException) receives it together with the error; one instance per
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
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("registerUser failed", (Throwable) obj, "country: " + this.user.getCountry()));
    }

}
