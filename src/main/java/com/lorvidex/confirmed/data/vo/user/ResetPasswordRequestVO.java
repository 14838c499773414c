/*
 * Bundles a code, an email, a password and an installation token into one Parcelable request
 * object. No constructor sets fields, so callers assign the public fields directly. Parceling
 * writes and reads the four strings in one fixed order: code, email, password, installationToken.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ResetPasswordRequestVO implements Parcelable {

    public String code;
    public String email;
    public String password;
    public String installationToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.installationToken);
    }

    public ResetPasswordRequestVO() {
    }

    /**
     * Must read in the same order writeToParcel writes; since all four values are strings, a
     * mismatch would shift values between fields without any error.
     */
    protected ResetPasswordRequestVO(Parcel in) {
        this.code = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.installationToken = in.readString();
    }

    public static final Creator<ResetPasswordRequestVO> CREATOR = new Creator<ResetPasswordRequestVO>() {
        @Override
        public ResetPasswordRequestVO createFromParcel(Parcel source) {
            return new ResetPasswordRequestVO(source);
        }

        @Override
        public ResetPasswordRequestVO[] newArray(int size) {
            return new ResetPasswordRequestVO[size];
        }
    };
}
