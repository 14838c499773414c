/*
 * Pairs a location id with an integer reason code and moves both through an Android Parcel. The
 * public no-argument constructor leaves both at zero until they are assigned.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseLocationReasonVO implements Parcelable
{
    public int locationId;
    public int reason;

    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    public CloseLocationReasonVO(){}

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // locationId goes first and reason second, matching the Parcel constructor. Both are ints,
        // so a mismatch would not fail but would swap the two values.
        dest.writeInt(this.locationId);
        dest.writeInt(this.reason);
    }

    protected CloseLocationReasonVO(Parcel in)
    {
        this.locationId = in.readInt();
        this.reason = in.readInt();
    }

    public static final Parcelable.Creator<CloseLocationReasonVO> CREATOR = new Parcelable.Creator<CloseLocationReasonVO>()
    {
        @Override
        public CloseLocationReasonVO createFromParcel(Parcel source)
        {
            return new CloseLocationReasonVO(source);
        }

        @Override
        public CloseLocationReasonVO[] newArray(int size)
        {
            return new CloseLocationReasonVO[size];
        }
    };
}
