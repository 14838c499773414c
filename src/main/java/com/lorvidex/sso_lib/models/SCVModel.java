/*
 * Reads the email, names and communication language from the "scv" object nested in a JSON
 * document, once, in the constructor; the getters then only return those strings.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.sso_lib.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class SCVModel {

    private static final String SCV = "scv";
    private static final String EMAIL = "email";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String COMMUNICATION_LANGUAGE = "communicationLanguage";

    private String email = "";
    private String firstName = "";
    private String lastName = "";
    private String communicationLanguage = "";

    public SCVModel(String jsonData) {
        try {
            JSONObject root = new JSONObject(jsonData);
            // getJSONObject throws JSONException when "scv" is missing or is not an object, which
            // sends control to the reset below.
            JSONObject scvJsonObject = root.getJSONObject(SCV);
            email = Util.getStringAttribute(scvJsonObject, EMAIL);
            firstName = Util.getStringAttribute(scvJsonObject, FIRST_NAME);
            lastName = Util.getStringAttribute(scvJsonObject, LAST_NAME);
            communicationLanguage = Util.getStringAttribute(scvJsonObject, COMMUNICATION_LANGUAGE);
        } catch (JSONException e) {
            // Any parse failure resets all four fields to "", so no half-read state shows; for
            // example, {"email":"x"} with no "scv" object yields four empty strings.
            email = "";
            firstName = "";
            lastName = "";
            communicationLanguage = "";
        }
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCommunicationLanguage() {
        return communicationLanguage;
    }
}
