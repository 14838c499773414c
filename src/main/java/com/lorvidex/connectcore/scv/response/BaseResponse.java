/*
 * Holds the condition code and its parameters, which Gson fills from the "conditionCode" and
 * "conditionCodeParameter" JSON keys. Subclasses read these protected fields directly to derive
 * their status flags.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.scv.model.ConditionCodeParameters;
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
