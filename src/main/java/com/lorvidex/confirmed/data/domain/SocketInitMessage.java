/*
 * Envelope that Gson reads from short keys: d holds the SocketInit payload and m the long
 * timestampMilliseconds.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class SocketInitMessage
{
    @SerializedName( "d" )
    private SocketInit data;
    @SerializedName( "m" )
    public long timestampMilliseconds;

    public SocketInit getData()
    {
        return data;
    }

    public long getTimestampMilliseconds()
    {
        return timestampMilliseconds;
    }
}
