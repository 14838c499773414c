/*
 * Holds a user account as mapped from JSON through Gson annotations, and carries it between
 * Android components as a Parcelable. Parcel reads are positional, so writeToParcel and the Parcel
 * constructor must list the fields in the same order. The nullable Boolean goes through writeValue
 * and readValue, and the nullable Date is flattened to a long, with -1 standing for null.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.vo.event.MetricVO;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class AccountVO implements Parcelable {

    /**
     * Boxed so that a missing or null "verified" value stays distinct from false.
     */
    @SerializedName("verified")
    public Boolean verifiedObject;
    @SerializedName("last_login")
    public Date lastSeen;

    public int id;
    public String euci;
    public String country;
    @SerializedName("size_id")
    public int sizeId;
    public MetricVO metric;
    @SerializedName("legal")
    public UserLegalSettingsVO legalSettingsVO;

    /**
     * Treats null as not verified: null gives false, and only TRUE gives true.
     */
    public boolean isVerifiedAccount() {
        return verifiedObject != null && verifiedObject;
    }

    @Override
    public String toString() {
        return "UserVO{" +
                "verified='" + verifiedObject + '\'' +
                ", lastSeen='" + lastSeen + '\'' +
                ", id='" + id + '\'' +
                ", euci='" + euci + '\'' +
                ", country='" + country + '\'' +
                ", sizeId='" + sizeId + '\'' +
                ", metricId='" + metric + '\'' +
                '}';
    }

    public AccountVO() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of fields here is the wire layout, and the Parcel constructor below reads the
        // same sequence, so adding or moving a field must change both places.
        dest.writeInt(this.id);
        dest.writeString(this.euci);
        dest.writeString(this.country);
        dest.writeInt(this.sizeId);
        dest.writeParcelable(this.metric, flags);
        // writeValue records a type tag, so a null Boolean comes back as null rather than false.
        dest.writeValue(this.verifiedObject);
        // A null date is written as -1, and any other date as its epoch milliseconds, e.g. 1000
        // for one second after the epoch; a date of exactly -1 ms therefore also reads back as
        // null.
        dest.writeLong(this.lastSeen != null ? this.lastSeen.getTime() : -1);
        dest.writeParcelable(this.legalSettingsVO, flags);
    }

    protected AccountVO(Parcel in) {
        this.id = in.readInt();
        this.euci = in.readString();
        this.country = in.readString();
        this.sizeId = in.readInt();
        // Needs MetricVO's class loader so the nested parcel written by writeParcelable can be
        // rebuilt.
        this.metric = in.readParcelable(MetricVO.class.getClassLoader());
        this.verifiedObject = (Boolean) in.readValue(Boolean.class.getClassLoader());
        long tmpJoinDate = in.readLong();
        this.lastSeen = tmpJoinDate == -1 ? null : new Date(tmpJoinDate);
        this.legalSettingsVO = in.readParcelable(UserLegalSettingsVO.class.getClassLoader());
    }

    public static final Creator<AccountVO> CREATOR = new Creator<AccountVO>() {
        @Override
        public AccountVO createFromParcel(Parcel source) {
            return new AccountVO(source);
        }

        @Override
        public AccountVO[] newArray(int size) {
            return new AccountVO[size];
        }
    };
}
