package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * App start data: server time (seconds, as a decimal string) and the current app versions.
 * serverOffset is worked out on the device and stored with it.
 */
public class AppInit
{
    @SerializedName( "time" )
    private String serverTime;
    @SerializedName( "versions" )
    private Version version;
    @SerializedName( "serverOffset" )
    private long serverOffset;

    public String getServerTime()
    {
        return serverTime;
    }

    public Version getVersion()
    {
        return version;
    }

    public long getServerOffset()
    {
        return serverOffset;
    }

    public void setServerOffset( long serverOffset )
    {
        this.serverOffset = serverOffset;
    }

    public static class Version
    {
        @SerializedName( "iOS" )
        private String iOSAppVersion;
        @SerializedName( "android" )
        private int androidAppVersion;

        public String getIOSAppVersion()
        {
            return iOSAppVersion;
        }

        public int getAndroidAppVersion()
        {
            return androidAppVersion;
        }
    }
}
