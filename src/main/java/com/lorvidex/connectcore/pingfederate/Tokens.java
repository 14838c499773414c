/*
 * Gson model of the token endpoint's JSON reply, mapping its snake_case keys onto the fields. The
 * constructor sets only the two tokens, leaving the expiration at 0 and the token type null.
 */
package com.lorvidex.connectcore.pingfederate;

import com.google.gson.annotations.SerializedName;

public class Tokens {

    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("refresh_token")
    private String mRefreshToken;
    /**
     * The lifetime exactly as sent in expires_in; no unit conversion happens here.
     */
    @SerializedName("expires_in")
    private long expiration;
    @SerializedName("token_type")
    private String mTokenType;

    public Tokens(String accessToken, String refreshToken) {
        this.mAccessToken = accessToken;
        this.mRefreshToken = refreshToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getTokenType() {
        return mTokenType;
    }
}
