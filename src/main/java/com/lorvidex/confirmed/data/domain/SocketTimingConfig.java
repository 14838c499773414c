/*
 * Socket timing values read as ints from ping_interval, max_idle and max_latency, each 0 when
 * absent; this class attaches no unit to them.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class SocketTimingConfig
{
    @SerializedName( "ping_interval" )
    private int pingInterval;
    @SerializedName( "max_idle" )
    private int maxIdle;
    @SerializedName( "max_latency" )
    private int maxLatency;

    public int getPingInterval()
    {
        return pingInterval;
    }

    public int getMaxIdle()
    {
        return maxIdle;
    }

    public int getMaxLatency()
    {
        return maxLatency;
    }
}
