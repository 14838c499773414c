/*
 * Represents a named place with an id and an optional list of child places of the same type, so a
 * province can hold its cities. Gson fills the fields from the JSON keys named in the annotations.
 * The Parcelable code writes the child list recursively, using this class's own CREATOR.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DomicileVO implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("cities")
    public ArrayList<DomicileVO> cities;

    public DomicileVO() {

    }

    public DomicileVO(int id) {
        this.id = id;
    }

    /**
     * Makes a shallow copy that shares the cities list with other instead of duplicating it. A
     * null other leaves id at 0 and the other fields null.
     */
    public DomicileVO(DomicileVO other) {
        if (other == null) {
            return;
        }
        this.id = other.id;
        this.name = other.name;
        this.cities = other.cities;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.cities);
    }

    protected DomicileVO(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Builds each child through CREATOR, so nested lists are read recursively; a null list
        // written with length -1 comes back null.
        this.cities = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<DomicileVO> CREATOR = new Creator<DomicileVO>() {
        @Override
        public DomicileVO createFromParcel(Parcel source) {
            return new DomicileVO(source);
        }

        @Override
        public DomicileVO[] newArray(int size) {
            return new DomicileVO[size];
        }
    };
}
