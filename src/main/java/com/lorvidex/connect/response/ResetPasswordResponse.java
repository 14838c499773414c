/*
 * Adds the email, read from the key eMail, to the inherited condition code and parameters.
 */
package com.lorvidex.connect.response;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse extends BaseResponse {

    @SerializedName("eMail")
    private String mEmail;

    public String getEmail() {
        return mEmail;
    }

}
