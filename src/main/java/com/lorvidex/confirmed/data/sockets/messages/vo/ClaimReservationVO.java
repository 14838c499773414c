/*
 * Carries a location id, a size and a token string for a reservation claim, and flattens them into
 * an Android Parcel and back in the fixed order int, int, string.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimReservationVO implements Parcelable
{

    public int locationId;
    public int size;
    public String _5i7jU5wgL3IEzeFk_;

    public ClaimReservationVO(int locationId, int size, String token)
    {
        this.locationId = locationId;
        this.size = size;
        // Stores the constructor's token argument under this field name, which is also the field
        // that gets parcelled.
        this._5i7jU5wgL3IEzeFk_ = token;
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
        // The Parcel constructor reads in exactly this order: two ints, then the string. Because
        // locationId and size are both ints, swapping them on one side would not fail but would
        // silently exchange their values on the receiving side.
        dest.writeInt(this.locationId);
        dest.writeInt(this.size);
        dest.writeString(this._5i7jU5wgL3IEzeFk_);
    }

    protected ClaimReservationVO(Parcel in)
    {
        this.locationId = in.readInt();
        this.size = in.readInt();
        this._5i7jU5wgL3IEzeFk_ = in.readString();
    }

    public static final Parcelable.Creator<ClaimReservationVO> CREATOR = new Parcelable.Creator<ClaimReservationVO>()
    {
        @Override
        public ClaimReservationVO createFromParcel(Parcel source)
        {
            return new ClaimReservationVO(source);
        }

        @Override
        public ClaimReservationVO[] newArray(int size)
        {
            return new ClaimReservationVO[size];
        }
    };
}
