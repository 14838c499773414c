package com.lorvidex.confirmed.data.domain.socket.event;

import com.lorvidex.confirmed.data.domain.SocketMessageMetadata;
import com.google.gson.annotations.SerializedName;

/**
 * An event envelope whose payload is under "d".
 */
public class BaseSocketEvent<T> extends SocketMessageMetadata {
    @SerializedName("d")
    private T data;

    public T getData() {
        return data;
    }
}
