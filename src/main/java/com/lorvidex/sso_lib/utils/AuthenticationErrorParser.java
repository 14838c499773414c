/*
 * Reads OAuth-style JSON error bodies. hasError is true only when the input parses as a JSON
 * object that has an error member, and the other two methods return the error_description or error
 * value. Input that cannot be parsed, or a missing member, yields false or an empty string.
 */
package com.lorvidex.sso_lib.utils;

import com.lorvidex.common.exception.SupernovaExceptionParser;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationErrorParser implements SupernovaExceptionParser {
    @Override
    public boolean hasError(String input) {
        try {
            JSONObject json = new JSONObject(input);
            // Only the presence of the member is checked, so an error field holding any value,
            // including JSON null, counts as an error.
            if (json.has("error")) {
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    @Override
    public String getErrorMessage(String input) {
        try {
            JSONObject json = new JSONObject(input);
            return json.getString("error_description");
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String getErrorCode(String input) {
        try {
            JSONObject json = new JSONObject(input);
            return json.getString("error");
        } catch (JSONException e) {
            return "";
        }
    }
}
