/*
 * Executes the handle-reset-password call synchronously with the stored request and returns the
 * unprocessed response. SCVAction.runAndWait then returns the body, or raises ConnectException
 * when the server sends none.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.request.HandleResetPasswordRequest;
import com.lorvidex.connectcore.scv.response.HandleResetPasswordResponse;

import java.io.IOException;

import retrofit2.Response;

public class HandleResetPassword extends SCVAction<HandleResetPasswordResponse> {

    private HandleResetPasswordRequest mRequest;

    public HandleResetPassword(ScvApi api, HandleResetPasswordRequest request) {
        super(api);
        this.mRequest = request;
    }

    @Override
    public Response<HandleResetPasswordResponse> apiCall() throws IOException {
        return mApi.handleResetPassword(mRequest).execute();
    }
}
