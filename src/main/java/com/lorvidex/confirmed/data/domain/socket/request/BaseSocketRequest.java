package com.lorvidex.confirmed.data.domain.socket.request;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every request the client sends: type "request" under "t", the request name under "a".
 */
public class BaseSocketRequest {
    @SerializedName("t")
    private final String type = "request";
    @SerializedName("a")
    private final String request;

    public BaseSocketRequest(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
