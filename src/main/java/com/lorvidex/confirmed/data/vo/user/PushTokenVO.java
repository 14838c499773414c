/*
 * Pairs a push token with an os string that defaults to "android", and passes the pair between
 * components as a Parcelable.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PushTokenVO implements Parcelable {

    public String pushToken;
    public String os = "android";

    public PushTokenVO() {
    }

    /**
     * Overwrites the "android" default with whatever os value was written, so a null written here
     * also reads back as null.
     */
    protected PushTokenVO(Parcel in) {
        this.pushToken = in.readString();
        this.os = in.readString();
    }

    /**
     * Sets only the token, and os keeps its "android" default.
     */
    public PushTokenVO(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pushToken);
        dest.writeString(this.os);
    }

    public static final Creator<PushTokenVO> CREATOR = new Creator<PushTokenVO>() {
        @Override
        public PushTokenVO createFromParcel(Parcel source) {
            return new PushTokenVO(source);
        }

        @Override
        public PushTokenVO[] newArray(int size) {
            return new PushTokenVO[size];
        }
    };
}
