/*
 * Holds a notification title and message together with a location id, and parcels them as two
 * strings followed by an int.
 */
package com.lorvidex.confirmed.data.sockets.messages.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationVO implements Parcelable
{
    public String title;
    public String message;
    public int locationId;
    ////////////////////////////////// Parcelable Methods \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor mirrors this order: title, then message, then locationId. The two
        // strings share a type, so swapping them on one side would go unnoticed at runtime.
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeInt(this.locationId);
    }

    /**
     * The no-argument constructor leaves both strings null and locationId at zero until they are
     * assigned.
     */
    public NotificationVO(){}
    protected NotificationVO(Parcel in)
    {
        this.title = in.readString();
        this.message = in.readString();
        this.locationId = in.readInt();
    }

    public static final Parcelable.Creator<NotificationVO> CREATOR = new Parcelable.Creator<NotificationVO>()
    {
        @Override
        public NotificationVO createFromParcel(Parcel source)
        {
            return new NotificationVO(source);
        }

        @Override
        public NotificationVO[] newArray(int size)
        {
            return new NotificationVO[size];
        }
    };
}
