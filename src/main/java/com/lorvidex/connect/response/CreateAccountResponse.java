/*
 * Reads the result of an account creation. Gson fills the token and loyalty sections, and the
 * inherited condition code and parameters decide whether it succeeded and supply the euci.
 */
package com.lorvidex.connect.response;

import com.google.gson.annotations.SerializedName;

import com.lorvidex.connectcore.scv.model.MemberLoyalty;
import com.lorvidex.connectcore.scv.model.OAuthAccessToken;
import com.lorvidex.connectcore.scv.response.BaseResponse;


public class CreateAccountResponse extends BaseResponse {

    // conditionCode response values.

    /** Successfully registered. */
    public static final String SUCCESSFULLY_REGISTERED = "iCCD_CRT_ACCT_0001";
    /** Successfully registered but email is missing.  */
    public static final String CREATED_WITH_NO_EMAIL = "iCCD_CRT_ACCT_0008";

    // parameters names.

    /** euci obtained. */
    private static final String CONDITION_PARAM_EUCI = "eUCI";

    @SerializedName("restOauthAccessTokenResponse")
    private OAuthAccessToken mOauthAccessToken;
    /**
     * Gson reads this from the key loylty exactly as spelled, so a body that uses another spelling
     * leaves it null.
     */
    @SerializedName("loylty")
    private MemberLoyalty mLoyalty;

    /**
     * Counts both the plain success code and the success-without-email code as success. Any other
     * code, including null, gives false, because equals is called on the constant.
     */
    public boolean isSuccess(){
        return SUCCESSFULLY_REGISTERED.equals(mConditionCode) || CREATED_WITH_NO_EMAIL.equals(mConditionCode);
    }

    public OAuthAccessToken getOauthAccessToken() {
        return mOauthAccessToken;
    }

    public MemberLoyalty getLoyalty() {
        return mLoyalty;
    }

    /**
     * Returns null when no parameters came back; otherwise returns whatever getParameterValue
     * gives for the eUCI parameter name.
     */
    public String getEuci() {
        String euci = null;
        if(null != mConditionCodeParameters) {
            euci = mConditionCodeParameters.getParameterValue(CONDITION_PARAM_EUCI);
        }
        return euci;
    }
}
