/*
 * Maps a password-reset reply. Gson reads "eMail" and "oAuthResponse" into fields published by
 * InjectValue, and only the email also has a getter.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.pingfederate.Tokens;
import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse extends BaseResponse {
    @InjectValue(key = "mEmail")
    @SerializedName(value = "eMail")
    private String mEmail;

    @InjectValue(key = "mTokens")
    @SerializedName(value = "oAuthResponse")
    private Tokens mTokens;

    public String getEmail() {
        return mEmail;
    }
}
