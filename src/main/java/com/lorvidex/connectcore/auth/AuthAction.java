/*
 * Base for asynchronous auth operations, holding the AuthService used for requests and an optional
 * LoginStatusListener that subclasses can notify.
 */
package com.lorvidex.connectcore.auth;

import com.lorvidex.energy.boost.engine.AsyncOperation;

public abstract class AuthAction<Result> extends AsyncOperation<Result> {

    protected AuthService mApiClient;
    protected LoginStatusListener mListener;

    public AuthAction(AuthService apiClient) {
        mApiClient = apiClient;
    }

    /**
     * Returns this so it can be chained after construction; until it is called the listener stays
     * null.
     */
    public AuthAction withInternalListener(LoginStatusListener listener) {
        mListener = listener;
        return this;
    }
}
