/*
 * Pairs a provider type string with a LoginUserCredentialsVO, which Gson maps to the JSON key
 * "data". As a Parcelable its layout is the type string followed by the nested credentials parcel.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CredentialsLoginProvider implements Parcelable {

    public String type;

    @SerializedName("data")
    public LoginUserCredentialsVO credentialsVO;

    /**
     * Fills both fields at once, whereas the no-argument constructor below leaves both null.
     */
    public CredentialsLoginProvider(String type, LoginUserCredentialsVO credentialsVO) {
        this.type = type;
        this.credentialsVO = credentialsVO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.credentialsVO, flags);
    }

    public CredentialsLoginProvider() {
    }

    protected CredentialsLoginProvider(Parcel in) {
        this.type = in.readString();
        // Reads the nested credentials with LoginUserCredentialsVO's class loader, so the parcel
        // written by writeParcelable can be rebuilt.
        this.credentialsVO = in.readParcelable(LoginUserCredentialsVO.class.getClassLoader());
    }

    public static final Creator<CredentialsLoginProvider> CREATOR = new Creator<CredentialsLoginProvider>() {
        @Override
        public CredentialsLoginProvider createFromParcel(Parcel source) {
            return new CredentialsLoginProvider(source);
        }

        @Override
        public CredentialsLoginProvider[] newArray(int size) {
            return new CredentialsLoginProvider[size];
        }
    };
}
