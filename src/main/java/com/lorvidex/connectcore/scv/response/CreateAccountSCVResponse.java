/*
 * Maps an account-creation reply. The inherited condition code decides success, and a nested OAuth
 * token block backs the four token getters. The user id comes from the condition-code parameters.
 * Every token getter reads through mOauthAccessToken with no null check, so they need the
 * "restOauthAccessTokenResponse" block to be present in the parsed JSON.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.scv.model.MemberLoyalty;
import com.lorvidex.connectcore.scv.model.OAuthAccessToken;
import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

public class CreateAccountSCVResponse extends BaseResponse {

    public static final String SUCCESSFULLY_REGISTERED = "iCCD_CRT_ACCT_0001";

    public static final String CREATED_WITH_NO_EMAIL = "iCCD_CRT_ACCT_0008";

    private static final String CONDITION_PARAM_EUCI = "eUCI";

    @SerializedName("loyalty")
    private MemberLoyalty mLoyalty;

    @SerializedName("socialSource")
    private String mSocialSource;

    @SerializedName("socialSubjectId")
    private String mSocialSubjectId;

    @SerializedName("restOauthAccessTokenResponse")
    public OAuthAccessToken mOauthAccessToken;

    /**
     * True for either of two condition codes, so a reply carrying CREATED_WITH_NO_EMAIL still
     * counts as success. A null code gives false because equals is called on the constant.
     */
    public boolean isSuccess(){
        return SUCCESSFULLY_REGISTERED.equals(mConditionCode) || CREATED_WITH_NO_EMAIL.equals(mConditionCode);
    }

    public OAuthAccessToken getOauthAccessToken(){
        return mOauthAccessToken;
    }

    @InjectValue(key = "accessToken")
    public String getAccessToken(){
        return mOauthAccessToken.getAccessToken();
    }

    @InjectValue(key = "refreshToken")
    public String getRefreshToken(){
        return mOauthAccessToken.getRefreshToken();
    }

    @InjectValue(key = "expiryTime")
    public long getExpiryTime(){
        return mOauthAccessToken.getExpiresIn();
    }

    @InjectValue(key = "tokenType")
    public String getTokenType(){
        return mOauthAccessToken.getTokenType();
    }

    public MemberLoyalty getLoyalty(){
        return mLoyalty;
    }

    /**
     * Looks up the "eUCI" entry of the condition-code parameters. Returns null when the whole
     * parameter block is absent, and otherwise whatever getParameterValue returns.
     */
    @InjectValue(key = "userId")
    public String getEuci() {
        return mConditionCodeParameters != null ? mConditionCodeParameters.getParameterValue(CONDITION_PARAM_EUCI) : null;
    }

    public String getSocialSubjectId() {
        return mSocialSubjectId;
    }

    public String getSocialSource() {
        return mSocialSource;
    }
}
