/*
 * Holds a geofence polygon as GeoPointVO corners and turns them into map LatLng values for
 * drawing. EventVO.getGeofence reaches it through the location the pages show.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The area a release location accepts sign-ups from, as the corners of a polygon.
 */
public class GeofenceVO implements Parcelable {

    @SerializedName("locations") public ArrayList<GeoPointVO> locations;

    public GeofenceVO() {
    }

    /** The corners in order; empty when the geofence has none. */
    public List<LatLng> getLatLngList() {
        // A fresh list on each call, so a caller can change it without touching locations.
        List<LatLng> list = new ArrayList<>();
        if (locations != null) {
            for (GeoPointVO point : locations) {
                list.add(new LatLng(point.latitude, point.longitude));
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null corner list is parceled as null, and createTypedArrayList reads it back as null,
        // so getLatLngList needs its null check.
        dest.writeTypedList(locations);
    }

    protected GeofenceVO(Parcel in) {
        locations = in.createTypedArrayList(GeoPointVO.CREATOR);
    }

    public static final Creator<GeofenceVO> CREATOR = new Creator<GeofenceVO>() {
        @Override
        public GeofenceVO createFromParcel(Parcel source) {
            return new GeofenceVO(source);
        }

        @Override
        public GeofenceVO[] newArray(int size) {
            return new GeofenceVO[size];
        }
    };
}
