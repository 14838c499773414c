/*
 * Represents an inbox message with text, a send time and optional extra data, parsed by Gson and
 * passable through a Parcel. getPushBundle turns the extra data into a Bundle of string entries
 * for push-style handling.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class UserInboxMessageVO implements Parcelable {

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "sentAt")
    public Date sentAt;

    @SerializedName(value = "extraData")
    public UserInboxMessageExtraVO extra;

    protected UserInboxMessageVO(Parcel in) {
        message = in.readString();
        // A stored -1 is the marker writeToParcel uses for a missing date, so it is restored as
        // null rather than as a Date.
        long date = in.readLong();
        sentAt = date == -1 ? null : new Date(date);
        // A null extra written by writeParcelable reads back here as null, so extra may be null
        // after a round trip.
        extra = in.readParcelable(UserInboxMessageExtraVO.class.getClassLoader());
    }

    public static final Creator<UserInboxMessageVO> CREATOR = new Creator<UserInboxMessageVO>() {
        @Override
        public UserInboxMessageVO createFromParcel(Parcel in) {
            return new UserInboxMessageVO(in);
        }

        @Override
        public UserInboxMessageVO[] newArray(int size) {
            return new UserInboxMessageVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeLong(sentAt != null ? sentAt.getTime() : -1);
        dest.writeParcelable(extra, flags);
    }
	
    /**
     * Returns null when there is no extra data. Otherwise the Bundle always has "view", even if
     * its value is null, and has "event" only when eventId is not -1, stored as a string; eventId
     * 42 gives "42".
     */
    public Bundle getPushBundle() {
        if (extra != null) {
            Bundle bundle = new Bundle();
            bundle.putString("view", extra.view);
            if (extra.eventId != -1) {
                bundle.putString("event", Integer.toString(extra.eventId));
            }
            return bundle;
        }
        return null;
    }
}
