/*
 * Holds the condition code and its parameters, which Gson fills from a response body for
 * subclasses to read; both stay null when the body lacks those keys.
 */
package com.lorvidex.connect.response;

import com.lorvidex.connect.model.ConditionCodeParameters;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("conditionCode")
    protected String mConditionCode;
    @SerializedName("conditionCodeParameter")
    protected ConditionCodeParameters mConditionCodeParameters;

    public String getConditionCode() {
        return mConditionCode;
    }

    public ConditionCodeParameters getConditionCodeParameters() {
        return mConditionCodeParameters;
    }
}
