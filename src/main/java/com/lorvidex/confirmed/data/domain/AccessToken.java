package com.lorvidex.confirmed.data.domain;

/**
 * The user token sent with client.identify; serialized as {"accessToken": "..."}.
 */
public class AccessToken {
    private String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
