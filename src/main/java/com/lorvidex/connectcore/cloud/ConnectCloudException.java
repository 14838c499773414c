/*
 * Turns an unsuccessful cloud reply into a ConnectException, reading the error code from the JSON
 * field "error" and the message from "message". getString throws JSONException when either key is
 * missing.
 */
package com.lorvidex.connectcore.cloud;

import com.lorvidex.connectcore.actions.ConnectException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ConnectCloudException extends ConnectException {
    public ConnectCloudException(Response response) {
        super(response);
    }

    @Override
    protected String parseServerErrorCode(JSONObject errObject) throws JSONException {
        return errObject.getString("error");
    }

    @Override
    protected String parseServerErrorMessage(JSONObject errObject) throws JSONException {
        return errObject.getString("message");
    }
}
