/*
 * Wraps one SocketLocationVO, which Gson reads from the JSON key "location", and parcels it as a
 * nested Parcelable.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventLocationVO implements Parcelable
{
    @SerializedName(value = "location")
    public SocketLocationVO _socketLocationVO;

    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeParcelable records the nested object's class name before its fields. A null
        // location is therefore written as null and read back as null by the constructor below.
        dest.writeParcelable(this._socketLocationVO, 0);
    }

    public EventLocationVO(){}
    protected EventLocationVO(Parcel in)
    {
        // The class loader of SocketLocationVO is passed in so that the class named in the parcel
        // can be resolved when the nested object is rebuilt.
        this._socketLocationVO = in.readParcelable(SocketLocationVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventLocationVO> CREATOR = new Parcelable.Creator<EventLocationVO>()
    {
        @Override
        public EventLocationVO createFromParcel(Parcel source)
        {
            return new EventLocationVO(source);
        }

        @Override
        public EventLocationVO[] newArray(int size)
        {
            return new EventLocationVO[size];
        }
    };
}
