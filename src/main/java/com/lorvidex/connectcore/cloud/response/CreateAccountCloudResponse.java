/*
 * Receives the token reply from account creation. Gson fills the snake_case fields, each also
 * tagged with an InjectValue key such as userId for uid, and only the access token has a getter
 * here.
 */
package com.lorvidex.connectcore.cloud.response;

import com.lorvidex.connectcore.actions.ConnectResponse;
import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

public class CreateAccountCloudResponse extends ConnectResponse
{
    @InjectValue(key = "tokenType")
    @SerializedName("token_type")
    private String mTokenType;
    @InjectValue(key = "accessToken")
    @SerializedName("access_token")
    private String theAccessToken;
    @InjectValue(key = "refreshToken")
    @SerializedName("refresh_token")
    private String mRefreshToken;
    @InjectValue(key = "userId")
    @SerializedName("uid")
    private String mUID;
    /**
     * Primitive int, so a reply with no expires_in leaves it at 0.
     */
    @InjectValue(key = "expiryTime")
    @SerializedName("expires_in")
    private int mExpiresIn;

    public String getAccessToken()
    {
        return theAccessToken;
    }
}
