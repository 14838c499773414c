/*
 * Base for actions that talk to an AuthService, holding the client and an optional login-status
 * listener.
 */
package com.lorvidex.connectcore;

import com.lorvidex.connectcore.auth.LoginStatusListener;
import com.lorvidex.energy.boost.engine.Action;

public abstract class AuthAction<Result> extends Action<Result> {

    protected AuthService mApiClient;
    protected LoginStatusListener mListener;

    public AuthAction(AuthService apiClient) {
        mApiClient = apiClient;
    }

    /**
     * Package-private and returns this, so code in this package can chain it after the
     * constructor.
     */
    AuthAction withInternalListener(LoginStatusListener listener) {
        mListener = listener;
        return this;
    }

}
