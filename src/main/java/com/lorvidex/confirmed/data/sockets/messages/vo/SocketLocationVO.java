/*
 * Describes one location with an id, a time, a status, a token string and a scheduled time, and
 * parcels them in declaration order. getKey derives a string by rotating that token string right
 * by id modulo its length, calling the private shift helper once per step. The nested Status class
 * groups the known status strings.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SocketLocationVO implements Parcelable
{
    public int id;
    public long time;
    public String status;
    public String _5i7jU5wgL3IEzeFk_;
    public long scheduledTime;

    ////////////////////////////////// Object Override Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public String toString()
    {
        // scheduledTime is parcelled but left out of this text.
        return "LocationVO{" +
                "id='" + id + '\'' +
                "status='" + status + '\'' +
                "time='" + time + '\'' +
                ", _5i7jU5wgL3IEzeFk_='" + _5i7jU5wgL3IEzeFk_ + '\'' +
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
        // The five values go out in this order and the Parcel constructor reads them in the same
        // order, so both sides must change together.
        dest.writeInt(this.id);
        dest.writeLong(this.time);
        dest.writeString(this.status);
        dest.writeString(this._5i7jU5wgL3IEzeFk_);
        dest.writeLong(this.scheduledTime);
    }

    public SocketLocationVO(){}

    protected SocketLocationVO(Parcel in)
    {
        this.id = in.readInt();
        this.time = in.readLong();
        this.status = in.readString();
        this._5i7jU5wgL3IEzeFk_ = in.readString();
        this.scheduledTime = in.readLong();
    }

    public static final Parcelable.Creator<SocketLocationVO> CREATOR = new Parcelable.Creator<SocketLocationVO>()
    {
        @Override
        public SocketLocationVO createFromParcel(Parcel source)
        {
            return new SocketLocationVO(source);
        }

        @Override
        public SocketLocationVO[] newArray(int size)
        {
            return new SocketLocationVO[size];
        }
    };

    /**
     * Example: id 7 with a five-character string gives a shift of 2, so "abcde" becomes "eabcd"
     * and then "deabc". An id that is a multiple of the length returns the string unchanged. A
     * negative id gives a negative remainder, so the loop never runs. An empty string makes the
     * modulo divide by zero and throw ArithmeticException, and a null one throws
     * NullPointerException.
     */
    public String getKey()
    {
        // Use id to figure out shift
        String str = this._5i7jU5wgL3IEzeFk_;
        int shift = this.id % str.length();

        for (int i = 0; i < shift; i++)
        {
            str = shift(str);
        }

        return str;
    }

    /**
     * Moves the last character to the front, which is one step of a right rotation. It expects a
     * non-empty string.
     */
    private static String shift(String strToShift)
    {
        String str = strToShift;

        str = str.charAt(str.length() - 1) + str.substring(0, str.length() - 1);

        return str;
    }

    /**
     * Constant holder for the location status values. The private constructor keeps it from being
     * instantiated.
     */
    public class Status
    {
        public static final String OPEN = "open";
        public static final String COUNT_DOWN = "countdown";
        public static final String UNDEFINED = "undefined";
        public static final String CLOSED = "closed";

        private Status(){}
    }
}
