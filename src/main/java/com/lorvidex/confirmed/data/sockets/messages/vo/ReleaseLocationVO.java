/*
 * Records a location id, a long time value and a status string, and parcels them in that order.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseLocationVO implements Parcelable
{
    public int id;
    public long time;
    public String status;

    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        // time is a long and must be read with readLong at this same position. Reading it as an
        // int would shift every later field in the parcel.
        dest.writeLong(this.time);
        dest.writeString(this.status);
    }

    /**
     * The fields stay at their defaults (0, 0 and null) until assigned.
     */
    public ReleaseLocationVO(){}
    protected ReleaseLocationVO(Parcel in)
    {
        this.id = in.readInt();
        this.time = in.readLong();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<ReleaseLocationVO> CREATOR = new Parcelable.Creator<ReleaseLocationVO>()
    {
        @Override
        public ReleaseLocationVO createFromParcel(Parcel source)
        {
            return new ReleaseLocationVO(source);
        }

        @Override
        public ReleaseLocationVO[] newArray(int size)
        {
            return new ReleaseLocationVO[size];
        }
    };
}
