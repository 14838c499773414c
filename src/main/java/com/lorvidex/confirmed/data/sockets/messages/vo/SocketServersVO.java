/*
 * Lists socket servers together with a preferred index, a protocol and a port. The fields are
 * filled either from a JSONObject by the constructor or by Gson through the serialized names.
 * getList turns each server into a websocket URL using the shared protocol and port, and caches
 * the result. Only the four data fields are parcelled, not the cache, so a rebuilt object computes
 * the list again on first use.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketServersVO implements Parcelable
{
    /**
     * The format arguments are positional: 1 is the protocol, 2 the server and 3 the port,
     * followed by the fixed websocket path.
     */
    private static final String BASE_URL = "%1$s://%2$s:%3$s/soccom/websocket";

    @SerializedName(value = "servers")
    public ArrayList<String> servers;

    @SerializedName(value = "preferred")
    public int preferred;

    @SerializedName(value = "protocol")
    public String protocol;

    @SerializedName(value = "port")
    public int port;

    /**
     * Cache used by getList; it stays null until the first call.
     */
    private ArrayList<String> _urls;

    /**
     * Simple json parse
     */
    public SocketServersVO(JSONObject response)
    {
        // Keys are read in the order servers, port, preferred, protocol. A missing or mistyped key
        // throws JSONException, which stops parsing there and prints the stack trace, and the
        // later fields keep their defaults. For example, a missing "port" leaves servers filled
        // but port, preferred and protocol at 0, 0 and null.
        try
        {
            JSONArray serv = response.getJSONArray("servers");
            servers = new ArrayList<>(serv.length());
            for (int i = 0; i < serv.length(); i++)
                servers.add(serv.getString(i));
            port = response.getInt("port");
            preferred = response.getInt("preferred");
            protocol = response.getString("protocol");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    ////////////////////////////////// Object Override Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public String toString()
    {
        return "SocketConnectVO{" +
                "servers='" + getServers() + '\'' +
                ", preferred='" + preferred + '\'' +
                ", protocol='" + protocol + '\'' +
                ", port='" + port + '\'' +
                '}';
    }

    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeStringList writes a length and then each string. createStringArrayList in the
        // Parcel constructor reads them back into a new ArrayList, or returns null if the list was
        // null.
        dest.writeStringList(this.servers);
        dest.writeInt(this.preferred);
        dest.writeString(this.protocol);
        dest.writeInt(this.port);
    }

    protected SocketServersVO(Parcel in)
    {
        this.servers = in.createStringArrayList();
        this.preferred = in.readInt();
        this.protocol = in.readString();
        this.port = in.readInt();
    }

    public static final Creator<SocketServersVO> CREATOR = new Creator<SocketServersVO>()
    {
        @Override
        public SocketServersVO createFromParcel(Parcel source)
        {
            return new SocketServersVO(source);
        }

        @Override
        public SocketServersVO[] newArray(int size)
        {
            return new SocketServersVO[size];
        }
    };

    public ArrayList<String> getList()
    {
        // The list is built only once. Later changes to servers, protocol or port do not change
        // it, and every call returns the same instance, so edits a caller makes to it are seen by
        // later callers. preferred plays no part in the list. servers must be non-null on the
        // first call, or the loop throws NullPointerException.
        if (_urls == null)
        {
            _urls = new ArrayList<String>();

            for (String server : servers)
            {
                _urls.add(String.format(BASE_URL, protocol, server, port));
            }
        }
        return _urls;
    }

    private String getServers()
    {
        return (this.servers != null) ? this.servers.toString() : "{}";
    }
}
