/*
 * Base class for API actions run as an AsyncOperation. Each subclass performs one blocking call in
 * apiCall, and runAndWait turns that call's result into either its body or a ConnectException.
 */
package com.lorvidex.connect.action;

import com.lorvidex.connect.ConnectException;
import com.lorvidex.connect.api.ScvApi;

import java.io.IOException;

import com.lorvidex.energy.boost.engine.AsyncOperation;

import retrofit2.Response;

public abstract class SCVAction<Result> extends AsyncOperation<Result> {

    protected ScvApi mApi;


    public SCVAction(ScvApi api) {
        this.mApi = api;
    }

    public abstract Response<Result> apiCall() throws IOException;

    @Override
    public Result runAndWait() throws IOException, ConnectException {
        Response<Result> result = apiCall();
        // Retrofit gives a null body for unsuccessful responses, so that case becomes a
        // ConnectException that reads the error body instead.
        if (result.body() == null) {
            throw new ConnectException(result);
        } else {
            return result.body();
        }
    }
}
