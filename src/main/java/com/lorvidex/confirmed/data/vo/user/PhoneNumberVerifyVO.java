/*
 * Holds a verification code with a verifyId and an installationToken, carried as a Parcelable. The
 * Parcel layout is code, verifyId and installationToken, and the Parcel constructor reads them in
 * that order. All fields start null, and callers fill them after using the no-argument
 * constructor.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumberVerifyVO implements Parcelable {

    public String code;
    public String verifyId;
    public String installationToken;

    public PhoneNumberVerifyVO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.verifyId);
        dest.writeString(this.installationToken);
    }

    protected PhoneNumberVerifyVO(Parcel in) {
        this.code = in.readString();
        this.verifyId = in.readString();
        this.installationToken = in.readString();
    }

    public static final Parcelable.Creator<PhoneNumberVerifyVO> CREATOR = new Parcelable.Creator<PhoneNumberVerifyVO>() {
        @Override
        public PhoneNumberVerifyVO createFromParcel(Parcel source) {
            return new PhoneNumberVerifyVO(source);
        }

        @Override
        public PhoneNumberVerifyVO[] newArray(int size) {
            return new PhoneNumberVerifyVO[size];
        }
    };
}
