package com.lorvidex.connect.response;

import o.FieldKey;

public class ResetPasswordResponse extends BaseResponse {

    /**
     * The key is eMail with a capital M, unlike the email keys elsewhere.
     */
    @FieldKey(name = "eMail")
    private String mEmail;

    public String getEmail() {
        return mEmail;
    }

}
