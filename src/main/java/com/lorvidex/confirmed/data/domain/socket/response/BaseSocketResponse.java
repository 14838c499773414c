package com.lorvidex.confirmed.data.domain.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a socket response: the success flag, an error when it failed and the typed data.
 */
public class BaseSocketResponse<T> {
    @SerializedName("success")
    private boolean success;
    @SerializedName("error")
    private SocketError error;
    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public SocketError getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
