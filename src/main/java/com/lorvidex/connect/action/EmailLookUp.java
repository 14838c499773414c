/*
 * Performs a blocking email lookup with the request given at construction and returns the raw
 * response. The base class's runAndWait returns its body, or throws ConnectException when the body
 * is null.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.request.EmailLookUpRequest;
import com.lorvidex.connectcore.scv.response.EmailLookUpResponse;

import java.io.IOException;

import retrofit2.Response;

public class EmailLookUp extends SCVAction<EmailLookUpResponse> {

    private EmailLookUpRequest mRequest;

    public EmailLookUp(ScvApi api, EmailLookUpRequest request) {
        super(api);
        this.mRequest = request;
    }

    @Override
    public Response<EmailLookUpResponse> apiCall() throws IOException {
        return mApi.emailLookUp(mRequest).execute();
    }
}
