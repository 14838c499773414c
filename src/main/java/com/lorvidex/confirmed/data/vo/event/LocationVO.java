/*
 * One release location, parsed from the event JSON by Gson and passed between screens as a
 * Parcelable. EventVO picks one location as the current one for the pages. It asks that location
 * for a size by id when labelling the chosen size. It asks for a store by id when a claim names a
 * store but carries no store object. Dates are parceled as epoch milliseconds with -1 for null,
 * and the parcel constructor reads every field in the order they are written.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

/**
 * One release location (zone) of an event: its city, dates, map point and geofence, pickup stores
 * and available sizes.
 */
public class LocationVO implements Parcelable {

    @SerializedName("id") public int id;
    @SerializedName("is_active") public boolean isActive;
    @SerializedName("is_confirmed") public boolean isConfirmed;
    @SerializedName("key") public String key;
    @SerializedName("open_socket_date") public Date openSocketDate;
    @SerializedName("reservation_date") public Date reservationDate;
    @SerializedName("close_reservation_date") public Date closeReservationDate;
    @SerializedName("retail_intro_date") public Date retailIntroDate;
    @SerializedName("close_retail_intro_date") public Date closeRetailIntroDate;
    @SerializedName("city") public CityVO city;
    @SerializedName("location") public GeoPointVO location;
    @SerializedName("geofence") public GeofenceVO geofence;
    @SerializedName("stores") public ArrayList<StoreVO> stores;
    @SerializedName("available_sizes") public ArrayList<SizeVO> sizes;

    public LocationVO() {
    }

    /** The size with this id, or null. */
    public SizeVO getSizeData(int sizeId) {
        // Scans the list in order, and the first size with the id wins. A null sizes list or an
        // unknown id gives null, which EventVO.getSizeValue turns into an empty label.
        if (sizes != null) {
            for (SizeVO size : sizes) {
                if (size.id == sizeId) {
                    return size;
                }
            }
        }
        return null;
    }

    /** The store with this id, or null. */
    public StoreVO getStoreById(int storeId) {
        // Same scan over stores. EventVO.getPickupStore uses it only when the claim holds a store
        // id but no store object, and a null here leaves the pickup store null.
        if (stores != null) {
            for (StoreVO store : stores) {
                if (store.id == storeId) {
                    return store;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Checks city for null, so logging a location without a city prints city=null instead of
        // throwing.
        return "LocationVO{id=" + id + ", city=" + (city != null ? city.name : null) + ", isConfirmed=" + isConfirmed + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static void writeDate(Parcel dest, Date date) {
        // Null is stored as -1, and readDate maps -1 back to null, so a date whose time is exactly
        // -1 ms also comes back as null.
        dest.writeLong(date != null ? date.getTime() : -1L);
    }

    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1L ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isConfirmed ? 1 : 0));
        dest.writeString(key);
        writeDate(dest, openSocketDate);
        writeDate(dest, reservationDate);
        writeDate(dest, closeReservationDate);
        writeDate(dest, retailIntroDate);
        writeDate(dest, closeRetailIntroDate);
        dest.writeParcelable(city, flags);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(geofence, flags);
        dest.writeTypedList(stores);
        dest.writeTypedList(sizes);
    }

    protected LocationVO(Parcel in) {
        id = in.readInt();
        isActive = in.readByte() != 0;
        isConfirmed = in.readByte() != 0;
        key = in.readString();
        openSocketDate = readDate(in);
        reservationDate = readDate(in);
        closeReservationDate = readDate(in);
        retailIntroDate = readDate(in);
        closeRetailIntroDate = readDate(in);
        city = in.readParcelable(CityVO.class.getClassLoader());
        location = in.readParcelable(GeoPointVO.class.getClassLoader());
        geofence = in.readParcelable(GeofenceVO.class.getClassLoader());
        // Null lists written by writeTypedList come back as null, not as empty lists, so the
        // lookups above keep their null checks.
        stores = in.createTypedArrayList(StoreVO.CREATOR);
        sizes = in.createTypedArrayList(SizeVO.CREATOR);
    }

    public static final Creator<LocationVO> CREATOR = new Creator<LocationVO>() {
        @Override
        public LocationVO createFromParcel(Parcel source) {
            return new LocationVO(source);
        }

        @Override
        public LocationVO[] newArray(int size) {
            return new LocationVO[size];
        }
    };
}
