package com.lorvidex.sso_lib.models.requests;

import o.RequestModel;

/**
 * Holds only the email address, stored under the key "email".
 */
public class AuthDetailsRequestModel extends RequestModel {

    private static final String EMAIL = "email";

    public String getEmail(){
        return mAttributes.get(EMAIL);
    }

    public void setEmail(String email){
        mAttributes.put(EMAIL,email);
    }

    public enum RETRIEVE_TYPE{
        SOCIAL,
        SCV
    }

}
