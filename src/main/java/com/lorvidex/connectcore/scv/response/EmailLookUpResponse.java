/*
 * Maps an email lookup reply. It does not extend BaseResponse, so it declares its own
 * condition-code fields under the same JSON keys. Callers compare getConditionCode against the
 * constants declared here. The loyalty flag is parsed through BooleanAdapter and turned into a
 * primitive by isLoyaltyMember.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.ConditionCodeParameters;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmailLookUpResponse {

    public static final String NOT_EXIST = "iCCD_EML_LKUP_0001";

    public static final String EMAIL_EXISTS = "iCCD_EML_LKUP_0002";

    public static final String LEGAL_ENTITY_MANDATORY = "iCCD_EML_LKUP_0004";

    public static final String BLOCKED = "iCCD_EML_LKUP_0005";

    public static final String INVALID_FORMAT = "iCCD_EML_LKUP_0006";

    public static final String WRONG_EUCI = "iCCD_EML_LKUP_0007";

    public static final String WRONG_LOYALTY_CARD_TYPE = "iCCD_EML_LKUP_0008";

    /**
     * Source-retention marker for condition-code values. The compiler discards it, so nothing
     * checks the returned string at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Condition {
    }

    @SerializedName("email")
    private String mEmail;

    @SerializedName("mobileNumber")
    private String mMobileNumber;

    /**
     * Boxed so that a missing "loyaltyMember" key leaves the field null instead of false.
     */
    @JsonAdapter(value = BooleanAdapter.class)
    @SerializedName("loyaltyMember")
    private Boolean mLoyaltyMember;

    @SerializedName("conditionCode")
    private String mConditionCode;

    @SerializedName("conditionCodeParameter")
    private ConditionCodeParameters mConditionCodeParameters;


    @Condition
    public String getConditionCode() {
        return mConditionCode;
    }

    public ConditionCodeParameters getConditionCodeParameters() {
        return mConditionCodeParameters;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    /**
     * Null and false both yield false, so only an explicit true reports membership.
     */
    public boolean isLoyaltyMember() {
        // the field is absent from responses that carry no loyalty information
        return mLoyaltyMember != null && mLoyaltyMember;
    }
}
