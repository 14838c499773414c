package com.lorvidex.connect.model;

import o.lD;

/**
 * No constructor, so every field is null until assigned.
 */
public class OAuthAccessToken {
    @lD(a = "access_token")
    public String accessToken;

    @lD(a = "refresh_token")
    public String refreshToken;

    @lD(a = "token_type")
    public String tokenType;

    /**
     * Held as a String, so callers must parse it into a number themselves.
     */
    @lD(a = "expires_in")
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
