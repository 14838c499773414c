/*
 * A latitude and longitude pair in degrees, read from JSON by Gson and passed between screens as a
 * Parcelable. LocationVO holds one as its map point, and GeofenceVO keeps a list of them as
 * polygon corners, reading the two fields directly to build map LatLng values.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One point on the map (a release location's centre, a corner of its geofence).
 */
public class GeoPointVO implements Parcelable {

    @SerializedName("latitude") public double latitude;
    @SerializedName("longitude") public double longitude;

    public GeoPointVO() {
    }

    public Location getLocation() {
        // Builds a new platform Location on each call with only the two coordinates set, so
        // changes made to it never reach this point.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    protected GeoPointVO(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<GeoPointVO> CREATOR = new Creator<GeoPointVO>() {
        @Override
        public GeoPointVO createFromParcel(Parcel source) {
            return new GeoPointVO(source);
        }

        @Override
        public GeoPointVO[] newArray(int size) {
            return new GeoPointVO[size];
        }
    };
}
