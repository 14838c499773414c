/*
 * Holds a condition code string and a parameters object that describe an error, and implements
 * Parcelable so it can be put in a Bundle or Intent. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.lorvidex.confirmed.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adidas specific VO for the error object.
 */
public class AdidasErrorVO implements Parcelable {

    public AdidasErrorParametersVO conditionCodeParameter;
    public String conditionCode;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conditionCode);
    }

    public AdidasErrorVO() {
    }

    protected AdidasErrorVO(Parcel in) {
        this.conditionCode = in.readString();
    }

    public static final Creator<AdidasErrorVO> CREATOR = new Creator<AdidasErrorVO>() {
        @Override
        public AdidasErrorVO createFromParcel(Parcel source) {
            return new AdidasErrorVO(source);
        }

        @Override
        public AdidasErrorVO[] newArray(int size) {
            return new AdidasErrorVO[size];
        }
    };


    @Override
    public String toString() {
        // Prints both fields, and the parameters object is shown through its own toString, which
        // lists each name and value pair.
        return "AdidasErrorVO{" +
            "conditionCodeParameter='" + conditionCodeParameter + '\'' +
            "conditionCode='" + conditionCode + '\'' +
            '}';
    }
}
