/*
 * Sends a password-reset request through the user service and returns the service's response. If a
 * listener was attached with withInternalListener before the call, the email and new tokens from
 * the response are also passed to it as a logged-in user.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.auth.LoginStatusListener;
import com.lorvidex.connectcore.pingfederate.Tokens;
import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;

public class ResetPassword extends ConnectAction<ResetPasswordResponse> {
    private LoginStatusListener mListener;
    private ResetPasswordRequest mRequest;

    public ResetPassword(UserService service, ResetPasswordRequest request) {
        super(service);
        mRequest = request;
    }

    @Override
    public ResetPasswordResponse apiCall() throws ConnectException, IOException {
        ResetPasswordResponse response = mService.resetPassword(mRequest);
        // Without a listener the tokens are never read, so a response lacking them still returns
        // normally.
        if (mListener != null) {
            Tokens tokens = response.getTokens();
            mListener.onUserLogged(response.getEmail(), tokens.getAccessToken(), tokens.getRefreshToken(), tokens.getExpiration(), tokens.getTokenType());
        }
        return response;
    }

    public ResetPassword withInternalListener(LoginStatusListener listener) {
        mListener = listener;
        return this;
    }
}
