/*
 * Holds a single access token string and lets it move between Android components as a Parcelable,
 * with toString printing the token between braces.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessTokenVO implements Parcelable
{
    public String accessToken;


    public AccessTokenVO(String token)
    {
        this.accessToken = token;
    }

    ////////////////////////////////// Object Override Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public String toString()
    {
        return "AccessTokenVO{" +
                "accessToken='" + accessToken + '\'' +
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
        // The parcel holds just this one string, which the Parcel constructor below reads back.
        // Any added field must be written here and read there at the same position.
        dest.writeString(this.accessToken);
    }

    protected AccessTokenVO(Parcel in)
    {
        this.accessToken = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild instances
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AccessTokenVO> CREATOR = new Parcelable.Creator<AccessTokenVO>()
    {
        @Override
        public AccessTokenVO createFromParcel(Parcel source)
        {
            return new AccessTokenVO(source);
        }

        @Override
        public AccessTokenVO[] newArray(int size)
        {
            return new AccessTokenVO[size];
        }
    };
}
