/*
 * Carries the euci and optoutId returned for a light account; getOutputId returns the value sent
 * under optoutId.
 */
package com.lorvidex.connect.response;

import com.google.gson.annotations.SerializedName;

public class CreateLightAccountResponse extends BaseResponse {

    @SerializedName("euci")
    private String mEuci;
    @SerializedName("optoutId")
    private String mOutputId;

    public String getOutputId() {
        return mOutputId;
    }

    public String getEuci() {
        return mEuci;
    }
}
