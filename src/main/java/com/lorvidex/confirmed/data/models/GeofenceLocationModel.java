/*
 * Holds a fixed latitude and longitude pair that can be set only through the constructor or a
 * parcel. It parcels the pair as two doubles written and read in the same order, and StoreModel
 * nests it as its geofence.
 */
package com.lorvidex.confirmed.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GeofenceLocationModel implements Parcelable {
    private double latitude;
    private double longitude;

    /**
     * There is no no-argument constructor, so instances come only from these coordinates or from
     * CREATOR.
     */
    public GeofenceLocationModel(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    //region ================== Parcelable ==================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Reads latitude first, matching writeToParcel.
     */
    protected GeofenceLocationModel(final Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Creator<GeofenceLocationModel> CREATOR = new Creator<GeofenceLocationModel>() {
        @Override
        public GeofenceLocationModel createFromParcel(final Parcel source) { return new GeofenceLocationModel(source); }

        @Override
        public GeofenceLocationModel[] newArray(final int size) { return new GeofenceLocationModel[size]; }
    };

    //endregion
}
