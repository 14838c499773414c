/*
 * Creates a full account through a blocking API call and reports the outcome to the optional
 * listeners. When the call succeeds and the request asked for an access token, the login listener
 * gets the request email and the token pair from the response. If a user-data listener is set, it
 * gets a UserData built from the request fields, completed with the euci and loyalty values from
 * the response body.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.UserDataChandegListener;
import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connectcore.scv.model.Loyalty;
import com.lorvidex.connect.model.UserData;
import com.lorvidex.connect.request.CreateAccountRequest;
import com.lorvidex.connect.response.CreateAccountResponse;

import java.io.IOException;

import retrofit2.Response;

public class CreateAccount extends SCVAuthAction<CreateAccountResponse> {


    private CreateAccountRequest mRequestData;
    private UserDataChandegListener mUserDataChangedListener;

    public CreateAccount(ScvApi api, CreateAccountRequest requestData) {
        super(api);
        this.mRequestData = requestData;
    }

    @Override
    public Response<CreateAccountResponse> apiCall() throws IOException {
        Response<CreateAccountResponse> response = mApi.createAccount(mRequestData).execute();
        // getIncludeAccessToken is a nullable Boolean, so it is null-checked before unboxing, and
        // null counts as not requested.
        if (response.isSuccessful() && mLoginStatusListener != null && mRequestData.getIncludeAccessToken() != null && mRequestData.getIncludeAccessToken()) {
            mLoginStatusListener.onUserLogged(
                    mRequestData.getEmail(),
                    response.body().getOauthAccessToken().accessToken,
                    response.body().getOauthAccessToken().refreshToken);
        }
        if (mUserDataChangedListener != null) {
            UserData userData = new UserDataBuilder().from(mRequestData);
            userData.setEuci(response.body().getEuci());
            // The response's loyalty value is wrapped in a new Loyalty rather than taken from the
            // request.
            userData.setLoyalty(new Loyalty(response.body().getLoyalty()));
            mUserDataChangedListener.onUserDataChanged(userData);
        }
        return response;
    }


    /**
     * Set this before running the action. It returns nothing, so unlike withLoginStatusListener it
     * cannot be chained.
     */
    public void withUserDataChangedListener(UserDataChandegListener mUserDataChangedListener) {
        this.mUserDataChangedListener = mUserDataChangedListener;
    }
}
