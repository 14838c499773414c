package com.lorvidex.connectcore.token;

/**
 * Access and refresh token of one user, with the token type and expiry time. Sent as an
 * "Authorization" header value, it reads "type token".
 */
public class Token {

    private final String mAccessToken;
    private final String mRefreshToken;
    private final String mTokenType;
    private final long mExpiryTime;

    public Token(String accessToken, String refreshToken, String tokenType, long expiryTime) {
        mAccessToken = accessToken;
        mRefreshToken = refreshToken;
        mTokenType = tokenType;
        mExpiryTime = expiryTime;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public long getExpiryTime() {
        return mExpiryTime;
    }

    @Override
    public String toString() {
        return (mTokenType != null ? mTokenType : "Bearer") + " " + mAccessToken;
    }
}
