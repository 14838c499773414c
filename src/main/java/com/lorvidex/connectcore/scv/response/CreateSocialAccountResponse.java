/*
 * Maps a social-account creation reply. The nested OAuth token block backs the four token getters,
 * and the social source and subject id are exposed as parsed.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.scv.model.OAuthAccessToken;
import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

public class CreateSocialAccountResponse extends BaseResponse {

    @SerializedName("restOauthAccessTokenResponse")
    public OAuthAccessToken mOauthAccessToken;

    @SerializedName("socialSource")
    public String socialSource;

    @SerializedName("socialSubjectId")
    public String socialSubjectId;

    /**
     * Reads straight through mOauthAccessToken without a null check, so this getter and the other
     * three token getters require the "restOauthAccessTokenResponse" block in the JSON.
     */
    @InjectValue(key = "accessToken")
    public String getAccessToken(){
        return mOauthAccessToken.getAccessToken();
    }

    @InjectValue(key = "refreshToken")
    public String getRefreshToken(){
        return mOauthAccessToken.getRefreshToken();
    }

    /**
     * Exposes the token's expires-in value, as a long, under the "expiryTime" key.
     */
    @InjectValue(key = "expiryTime")
    public long getExpiryTime(){
        return mOauthAccessToken.getExpiresIn();
    }

    @InjectValue(key = "tokenType")
    public String getTokenType(){
        return mOauthAccessToken.getTokenType();
    }

    public OAuthAccessToken getOAuthAccessToken() {
        return mOauthAccessToken;
    }

    public String getSocialSource() {
        return socialSource;
    }

    public String getSocialSubjectId() {
        return socialSubjectId;
    }
}
