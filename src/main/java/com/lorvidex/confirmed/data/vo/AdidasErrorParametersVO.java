/*
 * Wraps a list of name and value error parameters so the whole list can be carried in a Parcel.
 * The no-argument constructor starts with an empty list. The Parcel constructor rebuilds the list
 * through the element type's CREATOR, so the element type and order must match what writeTypedList
 * wrote.
 */
package com.lorvidex.confirmed.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Adidas specific VO for the error parameters object (a list of parameters).
 */
public class AdidasErrorParametersVO implements Parcelable {

    public List<AdidasErrorParameterVO> parameter;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.parameter);
    }

    public AdidasErrorParametersVO() {
        parameter = new ArrayList<>();
    }

    protected AdidasErrorParametersVO(Parcel in) {
        this.parameter = in.createTypedArrayList(AdidasErrorParameterVO.CREATOR);
    }

    public static final Creator<AdidasErrorParametersVO> CREATOR = new Creator<AdidasErrorParametersVO>() {
        @Override
        public AdidasErrorParametersVO createFromParcel(Parcel source) {
            return new AdidasErrorParametersVO(source);
        }

        @Override
        public AdidasErrorParametersVO[] newArray(int size) {
            return new AdidasErrorParametersVO[size];
        }
    };


    @Override
    public String toString() {
        // Delegates to the list's own toString, so each element is printed through its own
        // toString.
        return "AdidasErrorParametersVO{" +
            "parameter='" + parameter.toString() + '\'' +
            '}';
    }
}
