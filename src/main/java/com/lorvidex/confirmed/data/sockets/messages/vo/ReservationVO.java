/*
 * Describes one reservation with nine string, int and long fields, and parcels all of them in
 * declaration order. The nested Status class only groups the string constants used for the status
 * field.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationVO implements Parcelable
{
    public String number;
    public String status;
    public String token;
    public int storeId;
    public int size;
    public long syncedAt;
    public int locationId;
    public String pickupDate;
    public String endPickupDate;

    /**
     * The constants are compile-time strings, readable as ReservationVO.Status.CLAIMED without any
     * instance. The private constructor blocks creating one.
     */
    public class Status
    {

        public static final String CLAIMED = "claimed";
        public static final String CONFIRMED = "confirmed";

        private Status(){}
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
        // The values mix strings, ints and a long, and the Parcel constructor must read the same
        // types in exactly this sequence. A new field therefore belongs at the same position on
        // both sides, for example at the end of each.
        dest.writeString(this.number);
        dest.writeString(this.status);
        dest.writeString(this.token);
        dest.writeInt(this.storeId);
        dest.writeInt(this.size);
        dest.writeLong(this.syncedAt);
        dest.writeInt(this.locationId);
        dest.writeString(this.pickupDate);
        dest.writeString(this.endPickupDate);
    }

    public ReservationVO(){}
    protected ReservationVO(Parcel in)
    {
        this.number = in.readString();
        this.status = in.readString();
        this.token = in.readString();
        this.storeId = in.readInt();
        this.size = in.readInt();
        this.syncedAt = in.readLong();
        this.locationId = in.readInt();
        this.pickupDate = in.readString();
        this.endPickupDate = in.readString();
    }

    public static final Parcelable.Creator<ReservationVO> CREATOR = new Parcelable.Creator<ReservationVO>()
    {
        @Override
        public ReservationVO createFromParcel(Parcel source)
        {
            return new ReservationVO(source);
        }

        @Override
        public ReservationVO[] newArray(int size)
        {
            return new ReservationVO[size];
        }
    };
}
