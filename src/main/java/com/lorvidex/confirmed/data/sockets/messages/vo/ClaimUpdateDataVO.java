/*
 * Holds three strings (uuid, status and token), copies them through an Android Parcel and prints
 * them with toString. Its only constructor is the protected Parcel one, so the public fields are
 * assigned from outside.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimUpdateDataVO implements Parcelable
{
    public String uuid;
    public String status;
    public String token;

    @Override
    public String toString()
    {
        return "ClaimUpdateDataVO{" +
                "uuid='" + uuid + '\'' +
                ", status='" + status + '\'' +
                ", token='" + token + '\'' +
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
        // The three strings go out in declaration order, and the Parcel constructor at the end of
        // the class reads them in that same order. A null string survives the round trip as null.
        dest.writeString(this.uuid);
        dest.writeString(this.status);
        dest.writeString(this.token);
    }

    public static final Parcelable.Creator<ClaimUpdateDataVO> CREATOR = new Parcelable.Creator<ClaimUpdateDataVO>()
    {
        @Override
        public ClaimUpdateDataVO createFromParcel(Parcel source)
        {
            return new ClaimUpdateDataVO(source);
        }

        @Override
        public ClaimUpdateDataVO[] newArray(int size)
        {
            return new ClaimUpdateDataVO[size];
        }
    };

    /**
     * This is the class's only constructor, so code outside the package and its subclasses can
     * obtain instances only through CREATOR.
     */
    protected ClaimUpdateDataVO(Parcel in)
    {
        this.uuid = in.readString();
        this.status = in.readString();
        this.token = in.readString();
    }
}
