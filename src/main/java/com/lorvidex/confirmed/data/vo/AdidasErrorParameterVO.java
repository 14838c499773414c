/*
 * Holds one name and value string pair from an error response and makes it a Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle name
 * first and value second, because a Parcel stores no field names and is read back by position.
 */
package com.lorvidex.confirmed.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adidas specific VO for the error parameter object (a name/value pair).
 */
public class AdidasErrorParameterVO implements Parcelable {

    public String name;
    public String value;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public AdidasErrorParameterVO() {
    }

    /**
     * Reads the two strings back in the order writeToParcel wrote them. Either one comes back null
     * if it was null when written.
     */
    protected AdidasErrorParameterVO(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<AdidasErrorParameterVO> CREATOR = new Creator<AdidasErrorParameterVO>() {
        @Override
        public AdidasErrorParameterVO createFromParcel(Parcel source) {
            return new AdidasErrorParameterVO(source);
        }

        @Override
        public AdidasErrorParameterVO[] newArray(int size) {
            return new AdidasErrorParameterVO[size];
        }
    };

    @Override
    public String toString() {
        return "AdidasErrorParameterVO{" +
            "name='" + name + '\'' +
            ", value='" + value + '\'' +
            '}';
    }
}
