/*
 * The request body for an email look-up: the source id goes to BaseRequest and the email is sent
 * under "email".
 */
package com.lorvidex.connectcore.scv.request;

import com.google.gson.annotations.SerializedName;

/**
 * Looks an account up by its email.
 */
public class EmailLookUpRequest extends BaseRequest {

    protected static final String REQUEST_VERSION = "13.0";

    @SerializedName("email")
    private String email;

    public EmailLookUpRequest(String sourceId, String email) {
        super(sourceId);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Reports "13.0" as this request's web service version to the base request.
     */
    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }
}
