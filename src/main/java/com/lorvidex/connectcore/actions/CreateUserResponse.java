package com.lorvidex.connectcore.actions;

/**
 * Result of creating an account: the new user's id and tokens, filled by name from the service
 * response.
 */
public class CreateUserResponse extends ConnectResponse {

    private String userId;
    private String accessToken;
    private String refreshToken;
    private String tokenType;
    private long expiryTime;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiryTime() {
        return expiryTime;
    }
}
