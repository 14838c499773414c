/*
 * Sends the stored ResetPasswordRequest through ScvApi.resetPassword and blocks for the reply.
 * Because each apiCall() makes a new Call, the action can be run more than once.
 */
package com.lorvidex.connectcore.scv.action;

import com.lorvidex.connectcore.scv.ScvApi;
import com.lorvidex.connectcore.scv.request.ResetPasswordRequest;
import com.lorvidex.connectcore.scv.response.ResetPasswordResponse;

import java.io.IOException;

import retrofit2.Response;

public class ResetPassword extends SCVAction<ResetPasswordResponse> {
    private ResetPasswordRequest mRequest;

    public ResetPassword(ScvApi api, ResetPasswordRequest request) {
        super(api);
        mRequest = request;
    }

    @Override
    public Response<ResetPasswordResponse> apiCall() throws IOException {
        return mApi.resetPassword(mRequest).execute();
    }
}
