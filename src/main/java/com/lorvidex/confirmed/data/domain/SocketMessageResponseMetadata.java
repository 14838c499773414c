/*
 * Extends the metadata with a response of type T read from key d; the BaseSocketResponse bound
 * lets callers get the concrete response type.
 */
package com.lorvidex.confirmed.data.domain;

import com.lorvidex.confirmed.data.domain.socket.response.BaseSocketResponse;
import com.google.gson.annotations.SerializedName;

public class SocketMessageResponseMetadata<T extends BaseSocketResponse>
    extends SocketMessageMetadata
{
    @SerializedName( "d" )
    private T response;

    public T getResponse()
    {
        return response;
    }
}
