/*
 * Gathers the data sent to authenticate or register a user: installation and push tokens, the euci
 * and scvToken values, credentials, profile details and an optional login provider. It is a
 * Parcelable, so a partly filled request can travel between screens. The Parcel layout is the
 * fixed sequence of seventeen fields in writeToParcel, and the Parcel constructor mirrors it.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticateUserVO implements Parcelable {

    public String installationToken;
    public String scvToken;
    public String euci;
    /**
     * confirmed and optinEmail are boxed, so null means not set, and writeValue keeps that null
     * through the Parcel.
     */
    public Boolean confirmed;
    public String country;
    public String pushToken;
    /**
     * Defaults to "android" for new instances; the Parcel constructor replaces it with whatever
     * value was written, including null.
     */
    public String os = "android";
    public String email;
    public String password;
    public String name;
    public String dob;
    public String gender;
    public DomicileVO province;
    public DomicileVO city;
    public String phoneNumber;
    public CredentialsLoginProvider loginProvider;
    public Boolean optinEmail;

    public AuthenticateUserVO() {

    }

    @Override
    public String toString() {
        return "AuthenticateUserVO{" +
                "installationToken='" + installationToken + '\'' +
                ", scvToken='" + scvToken + '\'' +
                ", confirmed='" + confirmed + '\'' +
                ", euci='" + euci + '\'' +
                ", country='" + country + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.installationToken);
        dest.writeString(this.scvToken);
        dest.writeString(this.euci);
        dest.writeValue(this.confirmed);
        dest.writeString(this.country);
        dest.writeString(this.pushToken);
        dest.writeString(this.os);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.name);
        dest.writeString(this.dob);
        dest.writeString(this.gender);
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.phoneNumber);
        // The nested provider carries its own type and credential pair; a null provider is written
        // as null and reads back as null.
        dest.writeParcelable(this.loginProvider, flags);
        dest.writeValue(this.optinEmail);
    }

    protected AuthenticateUserVO(Parcel in) {
        this.installationToken = in.readString();
        this.scvToken = in.readString();
        this.euci = in.readString();
        this.confirmed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.country = in.readString();
        this.pushToken = in.readString();
        this.os = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.name = in.readString();
        this.dob = in.readString();
        this.gender = in.readString();
        this.province = in.readParcelable(DomicileVO.class.getClassLoader());
        this.city = in.readParcelable(DomicileVO.class.getClassLoader());
        this.phoneNumber = in.readString();
        this.loginProvider = in.readParcelable(CredentialsLoginProvider.class.getClassLoader());
        this.optinEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<AuthenticateUserVO> CREATOR = new Creator<AuthenticateUserVO>() {
        @Override
        public AuthenticateUserVO createFromParcel(Parcel source) {
            return new AuthenticateUserVO(source);
        }

        @Override
        public AuthenticateUserVO[] newArray(int size) {
            return new AuthenticateUserVO[size];
        }
    };
}
