package com.lorvidex.connect.response;

import o.FieldKey;

/**
 * Light-account reply that carries the euci and optoutId values.
 */
public class CreateLightAccountResponse extends BaseResponse {

    @FieldKey(name = "euci")
    private String mEuci;
    @FieldKey(name = "optoutId")
    private String mOutputId;

    public String getOutputId() {
        return mOutputId;
    }

    public String getEuci() {
        return mEuci;
    }
}
