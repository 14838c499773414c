/*
 * ConnectException built from a Retrofit error response; it reads the server's error code and
 * message from the JSON fields error and error_description.
 */
package com.lorvidex.connectcore.auth;

import com.lorvidex.connectcore.actions.ConnectException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PFConnectException extends ConnectException {

    private static final String ERROR_CODE = "error";
    private static final String ERROR_DESC = "error_description";

    public PFConnectException(Response<?> response) {
        super(response);
    }

    @Override
    protected String parseServerErrorCode(JSONObject json) throws JSONException {
        // getString throws JSONException when the key is absent, and this method passes that
        // exception on to its caller.
        return json.getString(ERROR_CODE);
    }

    @Override
    protected String parseServerErrorMessage(JSONObject json) throws JSONException {
        return json.getString(ERROR_DESC);
    }
}
