/*
 * Exception for SCV service errors that reads its error code and message from SCV-style JSON and
 * maps one server code to a named error.
 */
package com.lorvidex.connectcore.scv;

import com.lorvidex.connectcore.actions.ConnectException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Exception returned by the SCV services.
 */
public class ConnectScvException extends ConnectException {

    private static final String ERROR_DESC     = "conditionCodeParameter";
    private static final String CONDITION_CODE = "conditionCode";

    public ConnectScvException(Response ret) {
        super(ret);
    }

    public ConnectScvException(int returnCode, String serverError, String errorDescription) {
        super(returnCode, serverError, errorDescription);
    }

    @Override
    protected String parseServerErrorCode(JSONObject json) throws JSONException {
        // The code comes from the top-level conditionCode field.
        return json.getString(CONDITION_CODE);
    }

    @Override
    protected String parseServerErrorMessage(JSONObject json) throws JSONException {
        // The message uses only the first entry of conditionCodeParameter.parameter, formatted as
        // name, colon, value; any missing key throws JSONException.
        final JSONObject conditionCodeObj = json.getJSONObject(ERROR_DESC);
        final JSONArray parameters = conditionCodeObj.getJSONArray("parameter");
        final JSONObject jsonObj = (JSONObject) parameters.get(0);
        return jsonObj.get("name") + ": " + jsonObj.getString("value");
    }
    
    @Override
    public String getError() {
        String error = getServerError();
        // This server code is reported as invalid_old_password; every other code falls back to the
        // parent's mapping.
        if ("iCCD_UPDT_ACCT_0009".equals(error)) {
            return "invalid_old_password";
        } else {
            return super.getError();
        }
    }
}
