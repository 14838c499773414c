/*
 * Builds the "client.identify" socket request. The raw access-token string is wrapped in a new
 * AccessToken and sent under the JSON key "d".
 */
package com.lorvidex.confirmed.data.domain.socket.request;

import com.lorvidex.confirmed.data.domain.AccessToken;
import com.google.gson.annotations.SerializedName;

public class ClientIdentifyRequest extends BaseSocketRequest {

    @SerializedName("d")
    private AccessToken accessToken;

    public ClientIdentifyRequest(String accessToken) {
        super("client.identify");
        this.accessToken = new AccessToken(accessToken);
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
