/*
 * Runs a synchronous account deletion call with the stored request and returns the raw response,
 * which SCVAction.runAndWait unwraps or converts into a ConnectException. No listener is notified.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.request.DeleteAccountRequest;
import com.lorvidex.connect.response.DeleteAccountResponse;

import java.io.IOException;

import retrofit2.Response;

public class DeleteAccount extends SCVAction<DeleteAccountResponse> {

    private DeleteAccountRequest mRequestData;

    public DeleteAccount(ScvApi api, DeleteAccountRequest requestData) {
        super(api);
        this.mRequestData = requestData;
    }

    @Override
    public Response<DeleteAccountResponse> apiCall() throws IOException {
        return mApi.deleteAccount(mRequestData).execute();
    }
}
