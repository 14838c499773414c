/*
 * Runs a handleResetPassword request synchronously as an SCVAction. apiCall() builds a fresh Call
 * from the stored request and executes it on the calling thread. SCVAction.runAndWait() then turns
 * a missing body into a ConnectScvException.
 */
package com.lorvidex.connectcore.scv.action;

import com.lorvidex.connectcore.scv.ScvApi;
import com.lorvidex.connectcore.scv.request.HandleResetPasswordRequest;
import com.lorvidex.connectcore.scv.response.HandleResetPasswordResponse;

import java.io.IOException;

import retrofit2.Response;

public class HandleResetPassword extends SCVAction<HandleResetPasswordResponse>{

    private HandleResetPasswordRequest mRequest;

    public HandleResetPassword(ScvApi api, HandleResetPasswordRequest request) {
        super(api);
        mRequest = request;
    }

    @Override
    public Response<HandleResetPasswordResponse> apiCall() throws IOException {
        return mApi.handleResetPassword(mRequest).execute();
    }
}
