/*
 * Holds the state sent when a socket session starts: an array of locations, an array of earlier
 * ReleaseOpenEventMessage objects, and timing settings read from the JSON key "config". The two
 * unannotated arrays use their field names as JSON keys under Gson's default naming. The object is
 * parcelled as two Parcelable arrays followed by one nested Parcelable. The Parcel constructor
 * converts the untyped arrays it reads back into typed ones.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.events.ReleaseOpenEventMessage;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class SocketInitVO implements Parcelable
{
    public SocketLocationVO[] locations;
    public ReleaseOpenEventMessage[] messageHistory;
    @SerializedName(value = "config")
    public SocketTimingConfigVO socketTimingConfigVO;

    ////////////////////////////////// Object Override Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public String toString()
    {
        // Starts empty, so with no locations the result is just "EventLocationsVO{}".
        String strArray = "";

        // A null locations array is listed as empty. Entries are
        // joined with no separator between them.
        for (SocketLocationVO locationVO : locations == null ? new SocketLocationVO[0] : locations)
        {
            strArray += "locations='" + locationVO.toString() + "'";
        }

        return "EventLocationsVO{" + strArray + "}";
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
        // writeParcelableArray writes the length, then each element's class name and fields. A
        // null array is written as a marker that readParcelableArray turns back into null.
        dest.writeParcelableArray(this.locations, 0);
        dest.writeParcelableArray(this.messageHistory, 0);
        dest.writeParcelable(this.socketTimingConfigVO, 0);
    }

    public SocketInitVO(){}
    protected SocketInitVO(Parcel in)
    {
        // readParcelableArray always returns a Parcelable[], so copy into typed arrays
        Parcelable[] locationArray = in.readParcelableArray(SocketLocationVO.class.getClassLoader());
        // Arrays.copyOf with a target array class builds a SocketLocationVO[] of the same length.
        // An element of another type would raise ArrayStoreException at this point.
        this.locations = locationArray == null ? null
                : Arrays.copyOf(locationArray, locationArray.length, SocketLocationVO[].class);
        Parcelable[] historyArray = in.readParcelableArray(ReleaseOpenEventMessage.class.getClassLoader());
        this.messageHistory = historyArray == null ? null
                : Arrays.copyOf(historyArray, historyArray.length, ReleaseOpenEventMessage[].class);
        // The timing config is read last, matching its position in writeToParcel.
        this.socketTimingConfigVO = in.readParcelable(SocketTimingConfigVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<SocketInitVO> CREATOR = new Parcelable.Creator<SocketInitVO>()
    {
        @Override
        public SocketInitVO createFromParcel(Parcel source)
        {
            return new SocketInitVO(source);
        }

        @Override
        public SocketInitVO[] newArray(int size)
        {
            return new SocketInitVO[size];
        }
    };
}
