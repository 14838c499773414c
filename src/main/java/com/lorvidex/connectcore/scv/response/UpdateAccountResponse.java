/*
 * Maps an account-update reply. It does not extend BaseResponse, so it declares its own
 * condition-code field, plus the member loyalty block.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.scv.model.MemberLoyalty;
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
