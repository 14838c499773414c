/*
 * Holds a phone number with its isdCountry string and, optionally, the email and euci it belongs
 * to, passed between components as a Parcelable. Its Parcel layout is isdCountry, phoneNumber,
 * email and euci, in that order.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumberVO implements Parcelable {

    public String isdCountry;
    public String phoneNumber;
    public String email;
    public String euci;

    public PhoneNumberVO(String isdCountry, String phoneNumber, String email, String euci) {
        this.isdCountry = isdCountry;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.euci = euci;
    }

    /**
     * Leaves email and euci null; they are still written to the Parcel as nulls and read back as
     * null.
     */
    public PhoneNumberVO(String isdCountry, String phoneNumber) {
        this.isdCountry = isdCountry;
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumberVO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isdCountry);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.email);
        dest.writeString(this.euci);
    }

    protected PhoneNumberVO(Parcel in) {
        this.isdCountry = in.readString();
        this.phoneNumber = in.readString();
        this.email = in.readString();
        this.euci = in.readString();
    }

    public static final Parcelable.Creator<PhoneNumberVO> CREATOR = new Parcelable.Creator<PhoneNumberVO>() {
        @Override
        public PhoneNumberVO createFromParcel(Parcel source) {
            return new PhoneNumberVO(source);
        }

        @Override
        public PhoneNumberVO[] newArray(int size) {
            return new PhoneNumberVO[size];
        }
    };
}
