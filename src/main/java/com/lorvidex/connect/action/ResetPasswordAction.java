/*
 * Sends a reset-password request synchronously and returns the raw Retrofit response.
 * SCVAction.runAndWait then yields its body, or throws a ConnectException built from the error
 * response. No listener is involved.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.request.ResetPasswordRequest;
import com.lorvidex.connectcore.scv.response.ResetPasswordResponse;

import java.io.IOException;

import retrofit2.Response;

public class ResetPasswordAction extends SCVAction<ResetPasswordResponse> {

    private ResetPasswordRequest mRequest;

    public ResetPasswordAction(ScvApi api, ResetPasswordRequest request) {
        super(api);
        this.mRequest = request;
    }

    @Override
    public Response<ResetPasswordResponse> apiCall() throws IOException {
        return mApi.resetPassword(mRequest).execute();
    }
}
