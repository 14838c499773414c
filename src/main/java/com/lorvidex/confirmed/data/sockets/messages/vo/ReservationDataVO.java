/*
 * Pairs a nested ReservationVO with a long validUntil value, writing the reservation as a
 * Parcelable followed by the long.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationDataVO implements Parcelable
{
    public ReservationVO reservation;
    public long validUntil;

    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeParcelable stores the class name before the fields, so a null reservation
        // round-trips as null. The long still follows at the next position.
        dest.writeParcelable(this.reservation, 0);
        dest.writeLong(this.validUntil);
    }

    /**
     * The no-argument constructor leaves reservation null and validUntil at zero.
     */
    public ReservationDataVO(){}
    protected ReservationDataVO(Parcel in)
    {
        this.reservation = in.readParcelable(ReservationVO.class.getClassLoader());
        this.validUntil = in.readLong();
    }

    public static final Parcelable.Creator<ReservationDataVO> CREATOR = new Parcelable.Creator<ReservationDataVO>()
    {
        @Override
        public ReservationDataVO createFromParcel(Parcel source)
        {
            return new ReservationDataVO(source);
        }

        @Override
        public ReservationDataVO[] newArray(int size)
        {
            return new ReservationDataVO[size];
        }
    };
}
