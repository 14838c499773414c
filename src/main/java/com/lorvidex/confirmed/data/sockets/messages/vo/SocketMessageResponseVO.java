/*
 * Base response for socket messages, made of a success flag and an optional SocketMessageErrorVO.
 * The shown subclass ReservationConfirmResponseVO calls this class's writeToParcel and Parcel
 * constructor first, so these two values lead its parcel.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SocketMessageResponseVO implements Parcelable
{
    public boolean success;
    public SocketMessageErrorVO error;

    ////////////////////////////////// Object Override Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public String toString()
    {
        return "SocketMessageResponseVO{" +
                "success='" + success + '\'' +
                ", error='" + getError() + '\'' +
                '}';
    }

    private String getError()
    {
        // A null error is printed as "{}" rather than "null".
        return (this.error != null) ? this.error.toString() : "{}";
    }


    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.error, 0);
    }

    public SocketMessageResponseVO(){}

    protected SocketMessageResponseVO(Parcel in)
    {
        this.success = in.readByte() != 0;
        this.error = in.readParcelable(SocketMessageErrorVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<SocketMessageResponseVO> CREATOR = new Parcelable.Creator<SocketMessageResponseVO>()
    {
        @Override
        public SocketMessageResponseVO createFromParcel(Parcel source)
        {
            return new SocketMessageResponseVO(source);
        }

        @Override
        public SocketMessageResponseVO[] newArray(int size)
        {
            return new SocketMessageResponseVO[size];
        }
    };
}
