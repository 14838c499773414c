/*
 * Pairs a type string with a LoginUserCredentialsVO, which appears under the JSON key "data".
 * Unlike CredentialsLoginProvider it has only the no-argument constructor, so callers set both
 * fields directly.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginUserVO implements Parcelable {

    public String type;

    @SerializedName("data")
    public LoginUserCredentialsVO credentialsVO;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // The nested credentials follow the type string, and the Parcel constructor reads them
        // back with LoginUserCredentialsVO's class loader.
        dest.writeParcelable(this.credentialsVO, flags);
    }

    public LoginUserVO() {
    }

    protected LoginUserVO(Parcel in) {
        this.type = in.readString();
        this.credentialsVO = in.readParcelable(LoginUserCredentialsVO.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginUserVO> CREATOR = new Parcelable.Creator<LoginUserVO>() {
        @Override
        public LoginUserVO createFromParcel(Parcel source) {
            return new LoginUserVO(source);
        }

        @Override
        public LoginUserVO[] newArray(int size) {
            return new LoginUserVO[size];
        }
    };
}
