/*
 * Base for blocking SCV calls. Subclasses supply apiCall(), and runAndWait() executes it and
 * returns the decoded body.
 */
package com.lorvidex.connectcore.scv.action;

import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.scv.ConnectScvException;
import com.lorvidex.connectcore.scv.ScvApi;
import com.lorvidex.energy.boost.engine.AsyncOperation;

import java.io.IOException;

import retrofit2.Response;

/**
 * Util class for wrapping common {@link SCVAction} logic
 */
public abstract class SCVAction<Result> extends AsyncOperation<Result> {

    protected ScvApi mApi;

    public SCVAction(ScvApi api) {
        mApi = api;
    }

    @Override
    public Result runAndWait() throws IOException, ConnectException {
        Response<Result> response = apiCall();
        // Retrofit leaves body() null for non-2xx replies and for 204 or 205 replies, so all of
        // these surface as a ConnectScvException carrying the whole response. An IOException from
        // execute() propagates unchanged.
        if (response.body() == null) {
            throw new ConnectScvException(response);
        }
        return response.body();
    }

    abstract public Response<Result> apiCall() throws IOException;
}
