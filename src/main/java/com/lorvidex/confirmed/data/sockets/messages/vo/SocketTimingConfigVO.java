/*
 * Holds three integer timing settings that Gson maps from the JSON keys max_latency, max_idle and
 * ping_interval, and parcels them as three ints.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocketTimingConfigVO implements Parcelable
{
    @SerializedName(value = "max_latency")
    public int maxLatency;

    @SerializedName(value = "max_idle")
    public int maxIdle;

    @SerializedName(value = "ping_interval")
    public int pingInterval;


    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is pingInterval, maxIdle, maxLatency, the reverse of declaration order.
        // The Parcel constructor reads in this same reversed order. Because all three are ints, a
        // mismatch would exchange values without raising any error.
        dest.writeInt(this.pingInterval);
        dest.writeInt(this.maxIdle);
        dest.writeInt(this.maxLatency);
    }

    /**
     * All three values stay at zero until they are assigned.
     */
    public SocketTimingConfigVO(){}

    protected SocketTimingConfigVO(Parcel in)
    {
        this.pingInterval = in.readInt();
        this.maxIdle = in.readInt();
        this.maxLatency = in.readInt();
    }

    public static final Parcelable.Creator<SocketTimingConfigVO> CREATOR = new Parcelable.Creator<SocketTimingConfigVO>()
    {
        @Override
        public SocketTimingConfigVO createFromParcel(Parcel source)
        {
            return new SocketTimingConfigVO(source);
        }

        @Override
        public SocketTimingConfigVO[] newArray(int size)
        {
            return new SocketTimingConfigVO[size];
        }
    };

    @Override
    public String toString()
    {
        return "SocketTimingConfigVO{" +
                "maxIdle=" + maxLatency +
                ", syncInterval=" + maxIdle +
                '}';
    }
}
