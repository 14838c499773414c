/*
 * A pickup store parsed by Gson, held in a location's store list or by a claim.
 * EventVO.getPickupStore returns it from the claim, or else from the location's list by id. The
 * coordinates stay as the received strings and are parsed on each getter call.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A pickup store. lat / lng arrive as strings; a missing or unreadable one reads as 0.
 */
public class StoreVO implements Parcelable {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("address") public String address;
    @SerializedName("address2") public String address2;
    @SerializedName("opening_hours") public Date openingHours;
    @SerializedName("closing_hours") public Date closingHours;
    @SerializedName("lat") public String lat;
    @SerializedName("lng") public String lng;

    public StoreVO() {
    }

    public double getLatitude() {
        return parse(lat);
    }

    public double getLongitude() {
        return parse(lng);
    }

    private static double parse(String value) {
        try {
            // For example, "52.37" gives 52.37, while "abc" gives 0 through the caught
            // NumberFormatException. A caller cannot tell such a 0 from a store that is truly at 0
            // degrees.
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(address2);
        // Null opening or closing times are written as -1, and the constructor reads -1 back as
        // null. The field order here must match the constructor's reads.
        dest.writeLong(openingHours != null ? openingHours.getTime() : -1L);
        dest.writeLong(closingHours != null ? closingHours.getTime() : -1L);
        dest.writeString(lat);
        dest.writeString(lng);
    }

    protected StoreVO(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        address2 = in.readString();
        long opening = in.readLong();
        openingHours = opening == -1L ? null : new Date(opening);
        long closing = in.readLong();
        closingHours = closing == -1L ? null : new Date(closing);
        lat = in.readString();
        lng = in.readString();
    }

    public static final Creator<StoreVO> CREATOR = new Creator<StoreVO>() {
        @Override
        public StoreVO createFromParcel(Parcel source) {
            return new StoreVO(source);
        }

        @Override
        public StoreVO[] newArray(int size) {
            return new StoreVO[size];
        }
    };
}
