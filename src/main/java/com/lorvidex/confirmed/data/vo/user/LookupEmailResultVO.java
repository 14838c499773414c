/*
 * Carries the boolean result of an email lookup as a Parcelable.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class LookupEmailResultVO implements Parcelable {

    public boolean exists;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as a byte, with 1 for true and 0 for false; reading treats any nonzero byte as
        // true.
        dest.writeByte(this.exists ? (byte) 1 : (byte) 0);
    }

    public LookupEmailResultVO() {
    }

    protected LookupEmailResultVO(Parcel in) {
        this.exists = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LookupEmailResultVO> CREATOR = new Parcelable.Creator<LookupEmailResultVO>() {
        @Override
        public LookupEmailResultVO createFromParcel(Parcel source) {
            return new LookupEmailResultVO(source);
        }

        @Override
        public LookupEmailResultVO[] newArray(int size) {
            return new LookupEmailResultVO[size];
        }
    };
}
