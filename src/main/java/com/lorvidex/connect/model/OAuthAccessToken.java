/*
 * Maps the snake_case keys of an OAuth 2.0 token response onto camelCase fields with matching
 * getters.
 */
package com.lorvidex.connect.model;

import com.google.gson.annotations.SerializedName;

public class OAuthAccessToken {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("token_type")
    public String tokenType;

    /**
     * Kept as a String: Gson stores a numeric expires_in value as its text, so callers must parse
     * it themselves.
     */
    @SerializedName("expires_in")
    public String expiresIn;

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
