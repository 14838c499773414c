/*
 * Payload of the socket init message: a SocketTimingConfig from the key config and a list of
 * SocketLocation from locations. Either getter returns null when its key is missing.
 */
package com.lorvidex.confirmed.data.domain;

import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocketInit
{
    @SerializedName( "config" )
    private SocketTimingConfig socketTimingConfig;
    @SerializedName( "locations" )
    private ArrayList<SocketLocation> locations;

    public SocketTimingConfig getSocketTimingConfig()
    {
        return socketTimingConfig;
    }

    public ArrayList<SocketLocation> getLocations()
    {
        return locations;
    }
}
