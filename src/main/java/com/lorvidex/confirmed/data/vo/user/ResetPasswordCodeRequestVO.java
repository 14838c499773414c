/*
 * Carries an email and a type string as a request object that can be passed between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, email then type, because a Parcel hands values back by position, not by name.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ResetPasswordCodeRequestVO implements Parcelable {

    public String email;
    public String type;

    public ResetPasswordCodeRequestVO(String email, String type) {
        this.email = email;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.type);
    }

    public ResetPasswordCodeRequestVO() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; swapping either side would
     * silently put the email into type, since both are strings.
     */
    protected ResetPasswordCodeRequestVO(Parcel in) {
        this.email = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<ResetPasswordCodeRequestVO> CREATOR = new Parcelable.Creator<ResetPasswordCodeRequestVO>() {
        @Override
        public ResetPasswordCodeRequestVO createFromParcel(Parcel source) {
            return new ResetPasswordCodeRequestVO(source);
        }

        @Override
        public ResetPasswordCodeRequestVO[] newArray(int size) {
            return new ResetPasswordCodeRequestVO[size];
        }
    };
}
