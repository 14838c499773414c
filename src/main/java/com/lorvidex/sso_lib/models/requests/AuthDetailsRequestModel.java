/*
 * Carries one email entry in the inherited mAttributes map, plus a nested RETRIEVE_TYPE enum
 * naming SOCIAL and SCV.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;


public class AuthDetailsRequestModel extends Model {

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
