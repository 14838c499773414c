/*
 * Wraps a single email address for an email lookup request and lets it pass between components as
 * a Parcelable.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class LookupEmailRequestVO implements Parcelable {

    public String email;

    public LookupEmailRequestVO(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the only field, so the Parcel layout is one string; a null email is written and
        // read back as null.
        dest.writeString(this.email);
    }

    public LookupEmailRequestVO() {
    }

    protected LookupEmailRequestVO(Parcel in) {
        this.email = in.readString();
    }

    public static final Parcelable.Creator<LookupEmailRequestVO> CREATOR = new Parcelable.Creator<LookupEmailRequestVO>() {
        @Override
        public LookupEmailRequestVO createFromParcel(Parcel source) {
            return new LookupEmailRequestVO(source);
        }

        @Override
        public LookupEmailRequestVO[] newArray(int size) {
            return new LookupEmailRequestVO[size];
        }
    };
}
