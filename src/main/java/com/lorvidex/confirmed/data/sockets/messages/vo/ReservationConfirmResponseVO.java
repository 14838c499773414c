/*
 * Extends the generic socket response with reservation data that Gson reads from the JSON key
 * "data". When parcelled, the inherited success and error fields are written before the
 * reservation data.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReservationConfirmResponseVO extends SocketMessageResponseVO implements Parcelable
{
    @SerializedName(value = "data")
    public ReservationDataVO reservationDataVO;

    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parent's success byte and error object must come first, because the Parcel
        // constructor calls super(in) before reading reservationDataVO. Reversing the order on
        // either side would misread the stream.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.reservationDataVO, 0);
    }

    public ReservationConfirmResponseVO()
    {
    }

    protected ReservationConfirmResponseVO(Parcel in)
    {
        super(in);
        this.reservationDataVO = in.readParcelable(ReservationVO.class.getClassLoader());
    }

    /**
     * A separate CREATOR is needed so that rebuilding yields this subclass rather than a plain
     * SocketMessageResponseVO.
     */
    public static final Parcelable.Creator<ReservationConfirmResponseVO> CREATOR = new Parcelable.Creator<ReservationConfirmResponseVO>()
    {
        @Override
        public ReservationConfirmResponseVO createFromParcel(Parcel source)
        {
            return new ReservationConfirmResponseVO(source);
        }

        @Override
        public ReservationConfirmResponseVO[] newArray(int size)
        {
            return new ReservationConfirmResponseVO[size];
        }
    };
}
