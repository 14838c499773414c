/*
 * A connect error for PingFederate responses that reads the code from the "error" key and the
 * message from the "error_description" key of the error JSON.
 */
package com.lorvidex.connectcore;

import com.lorvidex.connectcore.actions.ConnectException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PFConnectException extends ConnectException {

    private static final String ERROR_CODE = "error";
    private static final String ERROR_DESC = "error_description";

    public PFConnectException(Response errorResponse) {
        super(errorResponse);
    }

    @Override
    protected String parseServerErrorCode(JSONObject errorObject) throws JSONException {
        // getString throws JSONException when the key is absent, so a body without "error" cannot
        // yield a code here.
        return errorObject.getString(ERROR_CODE);
    }

    @Override
    protected String parseServerErrorMessage(JSONObject errorObject) throws JSONException {
        return errorObject.getString(ERROR_DESC);
    }



}
