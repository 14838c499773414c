/*
 * Holds the result of an email lookup, which Gson fills with a condition code, its parameters, and
 * the email and mobile number. It declares its own condition fields under the same JSON keys
 * instead of extending BaseResponse. Callers compare getConditionCode against the declared codes,
 * since nothing here maps a code to a meaning.
 */
package com.lorvidex.connect.response;

import com.lorvidex.connect.model.ConditionCodeParameters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;

public class EmailLookUpResponse {

    /**
     * Source-only marker placed alongside the condition code constants; it does no checking at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Condition {
    }

    public static final String NOT_EXIST = "iCCD_EML_LKUP_0001";
    /** Returns if email exists in backend. */
    public static final String EMAIL_EXISTS = "iCCD_EML_LKUP_0002";
    public static final String BLOCKED = "iCCD_EML_LKUP_0005";
    public static final String LEGAL_ENTITY_MANDATORY = "iCCD_EML_LKUP_0004";
    public static final String INVALID_FORMAT = "iCCD_EML_LKUP_0006";
    public static final String WRONG_EUCI = "iCCD_EML_LKUP_0007";
    public static final String WRONG_LOYALTY_CARD_TYPE = "iCCD_EML_LKUP_0008";

    @SerializedName("conditionCode")
    private String mConditionCode;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("mobileNumber")
    private String mMobileNumber;
    @SerializedName("conditionCodeParameter")
    private ConditionCodeParameters mConditionCodeParameters;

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
}
