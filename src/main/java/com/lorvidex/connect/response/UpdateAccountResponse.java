/*
 * Reads an update result into a condition code and loyalty data; it stands alone instead of
 * extending BaseResponse, so no condition parameters are read.
 */
package com.lorvidex.connect.response;

import com.lorvidex.connect.model.MemberLoyalty;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountResponse {

    @SerializedName("conditionCode")
    private String mConditionCode;
    @SerializedName("loyalty")
    private MemberLoyalty mLoyalty;

    public String getConditionCode() {
        return mConditionCode;
    }

    public MemberLoyalty getLoyalty() {
        return mLoyalty;
    }
}
