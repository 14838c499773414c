/*
 * Turns a failed Retrofit response into a checked exception that carries the HTTP status plus an
 * error code and message read from the JSON error body. The constructor reads the body once and
 * passes the parsed object to the two protected parse methods, which subclasses can override for
 * other body layouts. If the body is absent or any parse step fails, both text fields fall back to
 * a fixed placeholder.
 */
package com.lorvidex.connect;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ConnectException extends Exception {

    private static final String CONDITION_CODE = "conditionCode";
    private static final String ERROR_DESC = "conditionCodeParameter";
    private int httpCode;
    private String serverError;
    private String serverMessage;


    public ConnectException(Response errorResponse) {
        this.httpCode = errorResponse.code();
        try {
            // errorBody() may be null, and throwing IOException here sends that case into the same
            // fallback as a malformed body.
            if (errorResponse.errorBody() == null) {
                throw new IOException("no error body");
            }
            JSONObject jsonObject = new JSONObject(errorResponse.errorBody().string());
            serverError = parseServerErrorCode(jsonObject);
            serverMessage = parseServerErrorMessage(jsonObject);
        } catch (JSONException | IOException e) {
            serverError = "could not parse";
            serverMessage = "could not parse";
        }
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getServerError() {
        return serverError;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    protected String parseServerErrorCode(JSONObject jsonObject) throws JSONException {
        return jsonObject.getString(CONDITION_CODE);
    }

    protected String parseServerErrorMessage(JSONObject jsonObject) throws JSONException {
        JSONObject errors = jsonObject.getJSONObject(ERROR_DESC);
        JSONArray parameters = errors.getJSONArray("parameter");
        // Only the first parameter entry is read. An empty array makes get(0) throw JSONException,
        // which the constructor turns into the fallback. For example,
        // {"name":"email","value":"taken"} yields "email: taken".
        JSONObject parameterObject = (JSONObject) parameters.get(0);
        return parameterObject.get("name") + ": " + parameterObject.getString("value");
    }

    @Override
    public String toString() {
        return "ConnectException{" +
                "httpCode=" + httpCode +
                ", serverError='" + serverError + '\'' +
                ", serverMessage='" + serverMessage + '\'' +
                '}';
    }
}
