/*
 * Holds an old and a new password as a Parcelable pair that Gson annotations also map to JSON.
 * Parceling writes oldPassword then newPassword, and the Parcel constructor reads them back in
 * that order.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdatePasswordVO implements Parcelable {

    public String oldPassword;
    /**
     * Gson writes and reads this field under the JSON key "password" rather than "newPassword";
     * oldPassword has no annotation and keeps its Java name as its key.
     */
    @SerializedName(value = "password")
    public String newPassword;

    public UpdatePasswordVO(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oldPassword);
        dest.writeString(this.newPassword);
    }

    public UpdatePasswordVO() {
    }

    protected UpdatePasswordVO(Parcel in) {
        this.oldPassword = in.readString();
        this.newPassword = in.readString();
    }

    public static final Parcelable.Creator<UpdatePasswordVO> CREATOR = new Parcelable.Creator<UpdatePasswordVO>() {
        @Override
        public UpdatePasswordVO createFromParcel(Parcel source) {
            return new UpdatePasswordVO(source);
        }

        @Override
        public UpdatePasswordVO[] newArray(int size) {
            return new UpdatePasswordVO[size];
        }
    };
}
