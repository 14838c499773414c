/*
 * Collects a person's registration details, such as names, contact data, birth date, consent and
 * location, and moves them between screens as a Parcelable. Two mergeFrom overloads copy selected
 * fields in, one from another instance of this class and one from a UserProfileVO. getFullName
 * then picks the best display name from whichever name fields are filled. The Parcel layout is
 * positional: writeToParcel and the Parcel constructor walk the same twenty fields in the same
 * order.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AdidasAccountVO implements Parcelable {

    private static final String TAG = AdidasAccountVO.class.getSimpleName();

    public int id;
    public String firstName;
    public String lastName;
    public String fullName;
    public String email;
    public String countryCode;
    public String dateOfBirth;
    public String password;
    public String phoneNumber;
    public String phoneCode;
    public String phoneCountry;
    public String formattedPhoneNumber;
    public Boolean consent;
    public String emailStatus;
    public String registrationState;
    /**
     * Starts as false for new instances, but a null written to a Parcel reads back as null, so
     * this can be null after unparcelling.
     */
    public Boolean accountCreated = false;
    public String gender;
    public DomicileVO province;
    public DomicileVO city;
    public String phoneVerificationId;

    public AdidasAccountVO() {

    }

    @Override
    public String toString() {
        return "AdidasAccountVO{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", password='" + password + '\'' +
                ", number='" + phoneNumber + '\'' +
                ", phoneCode='" + phoneCode + '\'' +
                ", formattedPhoneNumber='" + formattedPhoneNumber + '\'' +
                ", consent='" + consent + '\'' +
                ", emailStatus='" + emailStatus + '\'' +
                ", registrationState='" + registrationState + '\'' +
                ", accountCreated='" + accountCreated + '\'' +
                '}';
    }

    /**
     * Copies only these five fields and overwrites them even when other holds nulls; id, the phone
     * fields, consent and the state fields keep their current values. other must not be null,
     * since it is dereferenced directly.
     */
    public void mergeFrom(AdidasAccountVO other) {
        firstName = other.firstName;
        lastName = other.lastName;
        email = other.email;
        countryCode = other.countryCode;
        dateOfBirth = other.dateOfBirth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeString(this.countryCode);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.password);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.phoneCode);
        dest.writeString(this.phoneCountry);
        dest.writeString(this.formattedPhoneNumber);
        // consent and accountCreated go through writeValue, so null stays distinct from false
        // across the Parcel.
        dest.writeValue(this.consent);
        dest.writeString(this.emailStatus);
        dest.writeString(this.registrationState);
        dest.writeValue(this.accountCreated);
        dest.writeString(this.gender);
        // Province and city are nested DomicileVO parcels, and each one carries its own cities
        // list.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.phoneVerificationId);
    }

    protected AdidasAccountVO(Parcel in) {
        this.id = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.fullName = in.readString();
        this.email = in.readString();
        this.countryCode = in.readString();
        this.dateOfBirth = in.readString();
        this.password = in.readString();
        this.phoneNumber = in.readString();
        this.phoneCode = in.readString();
        this.phoneCountry = in.readString();
        this.formattedPhoneNumber = in.readString();
        this.consent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.emailStatus = in.readString();
        this.registrationState = in.readString();
        this.accountCreated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.gender = in.readString();
        this.province = in.readParcelable(DomicileVO.class.getClassLoader());
        this.city = in.readParcelable(DomicileVO.class.getClassLoader());
        this.phoneVerificationId = in.readString();
    }

    public static final Parcelable.Creator<AdidasAccountVO> CREATOR = new Parcelable.Creator<AdidasAccountVO>() {
        @Override
        public AdidasAccountVO createFromParcel(Parcel source) {
            return new AdidasAccountVO(source);
        }

        @Override
        public AdidasAccountVO[] newArray(int size) {
            return new AdidasAccountVO[size];
        }
    };

    /**
     * Takes profile data into this object, putting the profile's name into fullName rather than
     * firstName or lastName, so getFullName will prefer it. Nulls in the profile overwrite
     * existing values, and profileVO must not be null.
     */
    public void mergeFrom(UserProfileVO profileVO) {
        fullName = profileVO.name;
        city = profileVO.city;
        province = profileVO.province;
        email = profileVO.email;
        dateOfBirth = profileVO.dateOfBirth;
        phoneNumber = profileVO.phoneNumber;
        gender = profileVO.gender;
    }

    /**
     * Returns fullName when it is non-empty; otherwise it joins firstName and lastName with a
     * space, or returns firstName alone when lastName is empty. For example, fullName null,
     * firstName "Ana" and lastName "" give "Ana". With no first name the result is "", even if
     * lastName is set.
     */
    public String getFullName() {
        if (!TextUtils.isEmpty(fullName)) {
            return fullName;
        }
        if (!TextUtils.isEmpty(firstName)) {
            return TextUtils.isEmpty(lastName) ? firstName : firstName + " " + lastName;
        }

        return "";
    }
}
