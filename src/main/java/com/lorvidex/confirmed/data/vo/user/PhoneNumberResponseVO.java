/*
 * Holds one phone number string from a response and passes it between components as a Parcelable.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumberResponseVO implements Parcelable {

    public String phoneNumber;

    public PhoneNumberResponseVO() {

    }

    protected PhoneNumberResponseVO(Parcel in) {
        phoneNumber = in.readString();
    }

    /**
     * The creator sits above writeToParcel, but member order does not matter here; the Parcel
     * layout is only the phone number string.
     */
    public static final Creator<PhoneNumberResponseVO> CREATOR = new Creator<PhoneNumberResponseVO>() {
        @Override
        public PhoneNumberResponseVO createFromParcel(Parcel in) {
            return new PhoneNumberResponseVO(in);
        }

        @Override
        public PhoneNumberResponseVO[] newArray(int size) {
            return new PhoneNumberResponseVO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
