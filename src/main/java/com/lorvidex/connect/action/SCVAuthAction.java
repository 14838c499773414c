/*
 * Adds an optional login-status listener to SCVAction for actions that sign the user in.
 * Subclasses read the protected field after their API call.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.LoginStatusListener;
import com.lorvidex.connect.api.ScvApi;

public abstract class SCVAuthAction<Result> extends SCVAction<Result> {

    protected LoginStatusListener mLoginStatusListener;

    public SCVAuthAction(ScvApi api) {
        super(api);
    }

    /**
     * Returns this for chaining, typed as the raw SCVAuthAction.
     */
    public SCVAuthAction withLoginStatusListener(LoginStatusListener loginStatusListener) {
        this.mLoginStatusListener = loginStatusListener;
        return this;
    }

}
