/*
 * Wraps a single verify id string so it can be passed between Android components in a Parcel. The
 * public no-argument constructor leaves the field null until it is assigned.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyResponseVO implements Parcelable {

    public String verifyId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.verifyId);
    }

    public VerifyResponseVO() {
    }

    /**
     * Reads the only value writeToParcel writes; a null id round-trips as null.
     */
    protected VerifyResponseVO(Parcel in) {
        this.verifyId = in.readString();
    }

    public static final Parcelable.Creator<VerifyResponseVO> CREATOR = new Parcelable.Creator<VerifyResponseVO>() {
        @Override
        public VerifyResponseVO createFromParcel(Parcel source) {
            return new VerifyResponseVO(source);
        }

        @Override
        public VerifyResponseVO[] newArray(int size) {
            return new VerifyResponseVO[size];
        }
    };
}
