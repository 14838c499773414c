package com.lorvidex.connectcore.actions;

import retrofit2.Response;

/**
 * Base of the action results; keeps the raw HTTP response the result was built from.
 */
public class ConnectResponse {

    private transient Response mResponse;

    public Response getResponse() {
        return mResponse;
    }

    public void setResponse(Response response) {
        mResponse = response;
    }
}
