/*
 * Holds a legal entity and a validator id, which Gson reads from the snake_case JSON keys
 * "legal_entity" and "validator_id". Both strings travel through a Parcel in one order,
 * legalEntity then validatorId.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserLegalSettingsVO implements Parcelable {

    @SerializedName(value = "legal_entity")
    public String legalEntity;

    @SerializedName(value = "validator_id")
    public String validatorId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.legalEntity);
        dest.writeString(this.validatorId);
    }

    public UserLegalSettingsVO() {
    }

    /**
     * Reads in the order writeToParcel writes; both fields are strings, so a mismatch would swap
     * them without any error.
     */
    protected UserLegalSettingsVO(Parcel in) {
        this.legalEntity = in.readString();
        this.validatorId = in.readString();
    }

    public static final Parcelable.Creator<UserLegalSettingsVO> CREATOR = new Parcelable.Creator<UserLegalSettingsVO>() {
        @Override
        public UserLegalSettingsVO createFromParcel(Parcel source) {
            return new UserLegalSettingsVO(source);
        }

        @Override
        public UserLegalSettingsVO[] newArray(int size) {
            return new UserLegalSettingsVO[size];
        }
    };
}
