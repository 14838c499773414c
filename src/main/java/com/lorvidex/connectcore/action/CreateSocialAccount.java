/*
 * Wraps creation of an account from a social login as a ConnectAction. apiCall forwards the stored
 * request and token to UserService.creatUserWithSocial. When the new account comes back with
 * tokens, it reports the login to the given listener, then returns the response unchanged.
 */
package com.lorvidex.connectcore.action;

import android.text.TextUtils;

import com.lorvidex.connectcore.UserService;
import com.lorvidex.connectcore.actions.ConnectAction;
import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.auth.AuthToken;
import com.lorvidex.connectcore.auth.LoginStatusListener;
import com.lorvidex.connectcore.scv.request.CreateAccountSocialRequest;

import java.io.IOException;

public class CreateSocialAccount extends ConnectAction<CreateUserResponse> {

    private UserService mApi;
    private CreateAccountSocialRequest mRequestData;
    private AuthToken mAccessToken;
    private LoginStatusListener mLoginStatusListener;

    public CreateSocialAccount(final UserService api, final CreateAccountSocialRequest request,
                               final AuthToken accessToken, final LoginStatusListener loginStatusListener) {
        super(api);
        mApi = api;
        mRequestData = request;
        mAccessToken = accessToken;
        mLoginStatusListener = loginStatusListener;
    }

    @Override
    public CreateUserResponse apiCall() throws IOException, ConnectException {
        CreateUserResponse response = mApi.creatUserWithSocial(mRequestData, mAccessToken);
        // The listener fires only when all four conditions hold: the response is successful, a
        // listener was given, the request names an access token manager, and the response carries
        // an access token. Otherwise the response is returned with no notification.
        if (response.getResponse().isSuccessful() && mLoginStatusListener != null &&
                !TextUtils.isEmpty(mRequestData.getAccessTokenManager()) && response.getAccessToken() != null) {
            mLoginStatusListener
                    .onUserLogged(mRequestData.getEmail(), response.getAccessToken(), response.getRefreshToken(),
                            response.getExpiryTime(), response.getTokenType());
        }
        return response;
    }
}
