/*
 * Holds the four integer pagination counters that come with a paged response, and implements
 * Parcelable so they can be passed in a Bundle or Intent.
 */
package com.lorvidex.confirmed.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PaginationVO implements Parcelable {

    public int count;
    public int limit;
    public int before;
    public int after;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.limit);
        dest.writeInt(this.before);
        dest.writeInt(this.after);
    }

    public PaginationVO() {
    }

    /**
     * Reads the ints in the same order as writeToParcel: count, limit, before, after. Swapping any
     * two would silently exchange their values, because a Parcel stores no field names.
     */
    protected PaginationVO(Parcel in) {
        this.count = in.readInt();
        this.limit = in.readInt();
        this.before = in.readInt();
        this.after = in.readInt();
    }

    public static final Parcelable.Creator<PaginationVO> CREATOR = new Parcelable.Creator<PaginationVO>() {
        @Override
        public PaginationVO createFromParcel(Parcel source) {
            return new PaginationVO(source);
        }

        @Override
        public PaginationVO[] newArray(int size) {
            return new PaginationVO[size];
        }
    };


    @Override
    public String toString() {
        return "PaginationVO{" +
            "count=" + count +
            ", limit=" + limit +
            ", before=" + before +
            ", after=" + after +
            '}';
    }
}
