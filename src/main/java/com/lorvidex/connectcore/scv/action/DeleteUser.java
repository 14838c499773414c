package com.lorvidex.connectcore.scv.action;

import com.lorvidex.connectcore.auth.AuthToken;
import com.lorvidex.connectcore.auth.LoginStatusListener;
import com.lorvidex.connectcore.scv.ScvApi;
import com.lorvidex.connectcore.scv.request.DeleteAccountRequest;
import com.lorvidex.connectcore.scv.response.DeleteAccountResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Delete acount for authenticated user.
 *
 * If HTTP response was successful then {@link LoginStatusListener#onUserLoggedOut()} is triggered.
 */
public class DeleteUser extends SCVAction<DeleteAccountResponse> {

    private DeleteAccountRequest mRequest;

    private LoginStatusListener mListener;
    private AuthToken mToken;

    /**
     * DeleteAccount constructor
     *
     * @param api     required interface to build API calls
     * @param request required POJO class for API call
     * @param token required OAuthToken containing an access token
     */
    public DeleteUser(ScvApi api, DeleteAccountRequest request, AuthToken token) {
        super(api);

        mToken = token;

        mRequest = request;
    }

    /**
     * Generate and call the request using the supplied data
     *
     * @return DeleteAccountResponse the response object which will be returned by the success callback.
     * @throws IOException
     *
     * @see {@link ScvApi#deleteAccount(DeleteAccountRequest, AuthToken)} for API description.
     */
    @Override
    public Response<DeleteAccountResponse> apiCall() throws IOException {
        Response<DeleteAccountResponse> response = mApi.deleteAccount(mRequest, mToken).execute();

        // Fires only for 2xx responses, and only if the listener was set before apiCall. It runs
        // on the calling thread before the response is returned. A failed response or a thrown
        // IOException never notifies it.
        if (response.isSuccessful() && mListener != null) {
            mListener.onUserLoggedOut();
        }

        return response;
    }


    /**
     * Optional. Returns this so it can be chained after the constructor.
     */
    public DeleteUser setLoginStatusListener(LoginStatusListener listener) {
        mListener = listener;
        return this;
    }
}
