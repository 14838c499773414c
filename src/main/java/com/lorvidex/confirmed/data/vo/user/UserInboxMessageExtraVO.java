/*
 * Holds a view string and an event number attached to an inbox message. Gson reads it from JSON
 * under the keys "view" and "event", and it can pass through a Parcel, where view is written
 * before eventId.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInboxMessageExtraVO implements Parcelable {

    @SerializedName(value = "view")
    public String view;

    /**
     * -1 marks that no event is set; UserInboxMessageVO.getPushBundle leaves out the "event" entry
     * when it sees this value, so real event ids must not be -1.
     */
    @SerializedName(value = "event")
    public int eventId = -1;

    private UserInboxMessageExtraVO() {
    }

    protected UserInboxMessageExtraVO(Parcel in) {
        view = in.readString();
        eventId = in.readInt();
    }

    public static final Parcelable.Creator<UserInboxMessageExtraVO> CREATOR = new Parcelable.Creator<UserInboxMessageExtraVO>() {
        @Override
        public UserInboxMessageExtraVO createFromParcel(Parcel in) {
            return new UserInboxMessageExtraVO(in);
        }

        @Override
        public UserInboxMessageExtraVO[] newArray(int size) {
            return new UserInboxMessageExtraVO[size];
        }
    };

    public UserInboxMessageExtraVO(String view, int eventId) {
        this.view = view;
        this.eventId = eventId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(view);
        dest.writeInt(eventId);
    }
}
