/*
 * Carries a single email address for an auth details lookup. The email is set through a chainable
 * setter and has no getter, so only Gson reads it back.
 */
package com.lorvidex.connectcore.scv.request;

import com.google.gson.annotations.SerializedName;

public class RetrieveAuthDetailsRequest extends BaseRequest{
    private static final String VERSION = "10.0";
    @SerializedName(value = "email") private String email;

    public RetrieveAuthDetailsRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public RetrieveAuthDetailsRequest(String source){
        super(source);
    }

    @Override
    protected String getWebServiceVersion() {
        return VERSION;
    }
}
