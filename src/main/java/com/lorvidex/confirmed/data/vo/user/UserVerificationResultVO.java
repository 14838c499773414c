/*
 * Holds a verified flag and an integer error status as a Parcelable result. The flag travels as a
 * byte and the status as an int, written and read in that order.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserVerificationResultVO implements Parcelable {

    public boolean verified;
    public int errorStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; the Parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeInt(this.errorStatus);
    }

    public UserVerificationResultVO() {
    }

    protected UserVerificationResultVO(Parcel in) {
        this.verified = in.readByte() != 0;
        this.errorStatus = in.readInt();
    }

    public static final Parcelable.Creator<UserVerificationResultVO> CREATOR = new Parcelable.Creator<UserVerificationResultVO>() {
        @Override
        public UserVerificationResultVO createFromParcel(Parcel source) {
            return new UserVerificationResultVO(source);
        }

        @Override
        public UserVerificationResultVO[] newArray(int size) {
            return new UserVerificationResultVO[size];
        }
    };
}
