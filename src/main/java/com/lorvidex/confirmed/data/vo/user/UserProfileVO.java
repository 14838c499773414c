/*
 * Stores a user's profile details, with province and city as nested DomicileVO objects, for Gson
 * JSON mapping and Parcel transfer. The copy constructor gives the new profile its own DomicileVO
 * objects rather than sharing the source's. Parceling writes nine fields in a fixed order, and the
 * Parcel constructor must mirror that order exactly.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfileVO implements Parcelable {

    public String name;
    public String email;
    /**
     * Gson maps this field to the JSON key "dob".
     */
    @SerializedName("dob")
    public String dateOfBirth;
    public String gender;
    public DomicileVO province;
    public DomicileVO city;
    public String isdCountry;
    public String phoneNumber;
    public boolean optinEmail;

    public UserProfileVO() {
    }

    /**
     * The source profile must not be null. Strings and the boolean are copied as-is, while
     * province and city go through the DomicileVO copy constructor, so how a null province or city
     * is handled depends on that constructor.
     */
    public UserProfileVO(UserProfileVO profile) {
        this.name = profile.name;
        this.email = profile.email;
        this.dateOfBirth = profile.dateOfBirth;
        this.gender = profile.gender;
        this.province = new DomicileVO(profile.province);
        this.city = new DomicileVO(profile.city);
        this.isdCountry = profile.isdCountry;
        this.phoneNumber = profile.phoneNumber;
        this.optinEmail = profile.optinEmail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.gender);
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.isdCountry);
        dest.writeString(this.phoneNumber);
        // The flag is stored as one byte, 1 or 0, and the Parcel constructor treats any non-zero
        // byte as true.
        dest.writeByte(optinEmail ? (byte) 1 : (byte) 0);
    }

    protected UserProfileVO(Parcel in) {
        this.name = in.readString();
        this.email = in.readString();
        this.dateOfBirth = in.readString();
        this.gender = in.readString();
        this.province = in.readParcelable(DomicileVO.class.getClassLoader());
        this.city = in.readParcelable(DomicileVO.class.getClassLoader());
        this.isdCountry = in.readString();
        this.phoneNumber = in.readString();
        this.optinEmail = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserProfileVO> CREATOR = new Parcelable.Creator<UserProfileVO>() {
        @Override
        public UserProfileVO createFromParcel(Parcel source) {
            return new UserProfileVO(source);
        }

        @Override
        public UserProfileVO[] newArray(int size) {
            return new UserProfileVO[size];
        }
    };
}
