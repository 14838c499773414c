/*
 * Carries the opt-out id and euci that Gson fills from a light-account creation reply, alongside
 * the inherited condition code.
 */
package com.lorvidex.connectcore.scv.response;

import com.google.gson.annotations.SerializedName;

public class CreateLightAccountResponse extends BaseResponse {

    @SerializedName("optoutId")
    private String mOutputId;

    @SerializedName("euci")
    private String mEuci;

    public String getOutputId() {
        return mOutputId;
    }

    public String getEuci() {
        return mEuci;
    }
}
