/*
 * Sends a light-account creation request through a blocking call and returns the raw Retrofit
 * response. SCVAction.runAndWait then turns a missing body into a ConnectException. No listener is
 * notified.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.request.CreateLightAccountRequest;
import com.lorvidex.connectcore.scv.response.CreateLightAccountResponse;

import java.io.IOException;

import retrofit2.Response;

public class CreateLightAccount extends SCVAction<CreateLightAccountResponse> {

    private final CreateLightAccountRequest mRequest;

    public CreateLightAccount(ScvApi api, CreateLightAccountRequest request) {
        super(api);
        this.mRequest = request;
    }

    @Override
    public Response<CreateLightAccountResponse> apiCall() throws IOException {
        return mApi.createLightAccount(mRequest).execute();
    }
}
