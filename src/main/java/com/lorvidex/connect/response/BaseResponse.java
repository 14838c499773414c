package com.lorvidex.connect.response;

import com.lorvidex.connect.model.ConditionCodeParameters;

import o.FieldKey;

/**
 * Condition code and its parameters, shared by the responses that extend this. Subclasses read
 * mConditionCode directly.
 */
public class BaseResponse {
    @FieldKey(name = "conditionCode")
    protected String mConditionCode;
    @FieldKey(name = "conditionCodeParameter")
    protected ConditionCodeParameters mConditionCodeParameters;

    public String getConditionCode() {
        return mConditionCode;
    }

    public ConditionCodeParameters getConditionCodeParameters() {
        return mConditionCodeParameters;
    }
}
