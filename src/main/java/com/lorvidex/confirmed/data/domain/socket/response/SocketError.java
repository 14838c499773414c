package com.lorvidex.confirmed.data.domain.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Error detail of a failed socket response: a string code, a message and a numeric reason (see
 * SocketErrorCodes).
 */
public class SocketError {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("reason")
    private int reason;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getReason() {
        return reason;
    }
}
