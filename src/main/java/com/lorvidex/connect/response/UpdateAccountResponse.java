package com.lorvidex.connect.response;

import com.lorvidex.connect.model.MemberLoyalty;

import o.FieldKey;

/**
 * Not a BaseResponse. It holds its own conditionCode and reads loyalty from the loyalty key.
 */
public class UpdateAccountResponse {

    @FieldKey(name = "conditionCode")
    private String mConditionCode;
    @FieldKey(name = "loyalty")
    private MemberLoyalty mLoyalty;

    public String getConditionCode() {
        return mConditionCode;
    }

    public MemberLoyalty getLoyalty() {
        return mLoyalty;
    }
}
