/*
 * Interprets a generic lookup reply entirely from the inherited condition code and its parameters.
 * The "eUCI" entry gives the user id, "account_type" gives the account type, and the BLOCKED code
 * sets the blocked flag.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.injection.InjectValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GenericLookUpResponse extends BaseResponse {

    public static final String BLOCKED = "iCCD_GNRC_LKUP_0005";

    public static final String FULL_ACCOUNT = "FULL";

    public static final String LIGHT_ACCOUNT = "LIGHT";

    public static final String UNKNOWN = "";

    private static final String CONDITION_PARAM_EUCI = "eUCI";

    private static final String CONDITION_PARAM_ACCOUNT_TYPE = "account_type";

    /**
     * Account type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {}

    @InjectValue(key = "userId")
    public String getEuci() {
        return mConditionCodeParameters != null ? mConditionCodeParameters.getParameterValue(CONDITION_PARAM_EUCI) : null;
    }

    /**
     * True only when account_type equals "FULL". A "LIGHT" value, a missing parameter or a missing
     * parameter block all give false.
     */
    @InjectValue(key = "found")
    public boolean isFound() {
        return mConditionCodeParameters != null ? FULL_ACCOUNT.equals(mConditionCodeParameters.getParameterValue(CONDITION_PARAM_ACCOUNT_TYPE)) : false;
    }

    @InjectValue(key = "blocked")
    public boolean isBlocked() {
        return BLOCKED.equals(getConditionCode());
    }

    /**
     * Falls back to UNKNOWN when either the block or the parameter is missing, so callers never
     * get null. The parameter is looked up twice, once for the test and once for the value.
     */
    @InjectValue(key = "accountType")
    public String getAccountType() {
        return mConditionCodeParameters != null && mConditionCodeParameters.getParameterValue(CONDITION_PARAM_ACCOUNT_TYPE) != null
                ? mConditionCodeParameters.getParameterValue(CONDITION_PARAM_ACCOUNT_TYPE)
                : UNKNOWN;
    }

}
