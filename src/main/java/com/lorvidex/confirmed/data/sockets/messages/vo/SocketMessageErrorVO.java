/*
 * Holds an error returned over the socket as a code string, a message string and an int reason. It
 * parcels them in that order and prints them with toString.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SocketMessageErrorVO implements Parcelable
{
    public String code;
    public String message;
    public int reason;

    ////////////////////////////////// Object Override Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public String toString()
    {
        // The reason is printed without quotes because it is an int. A null code or message prints
        // as the word null.
        return "{" +
                " code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", reason= " + reason +
                " }";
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
        // The Parcel constructor reads code, then message, then reason. code and message are both
        // strings, so changing the order on only one side would silently exchange them.
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeInt(this.reason);
    }

    /**
     * The no-argument constructor leaves code and message null and reason at zero until assigned.
     */
    public SocketMessageErrorVO(){}

    protected SocketMessageErrorVO(Parcel in)
    {
        this.code = in.readString();
        this.message = in.readString();
        this.reason = in.readInt();
    }

    public static final Parcelable.Creator<SocketMessageErrorVO> CREATOR = new Parcelable.Creator<SocketMessageErrorVO>()
    {
        @Override
        public SocketMessageErrorVO createFromParcel(Parcel source)
        {
            return new SocketMessageErrorVO(source);
        }

        @Override
        public SocketMessageErrorVO[] newArray(int size)
        {
            return new SocketMessageErrorVO[size];
        }
    };
}
