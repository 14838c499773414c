/*
 * Carries the three values sent when the user joins an event or changes the sign-up. Gson writes
 * them under the serialized names, and the object can also travel in a Parcel.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the join / update-join calls: the chosen location, size and the size's metric.
 */
public class JoinedEventRequestVO implements Parcelable {

    @SerializedName("location_id") public int locationId;
    /**
     * Sent under the key "size", while JoinedEventVO reads the size back from "size_id".
     */
    @SerializedName("size") public int sizeId;
    @SerializedName("metric_id") public String metricId;

    public JoinedEventRequestVO(int locationId, int sizeId, String metricId) {
        this.locationId = locationId;
        this.sizeId = sizeId;
        this.metricId = metricId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads these three values in this same order, so the two must
        // change together.
        dest.writeInt(locationId);
        dest.writeInt(sizeId);
        dest.writeString(metricId);
    }

    protected JoinedEventRequestVO(Parcel in) {
        locationId = in.readInt();
        sizeId = in.readInt();
        metricId = in.readString();
    }

    public static final Creator<JoinedEventRequestVO> CREATOR = new Creator<JoinedEventRequestVO>() {
        @Override
        public JoinedEventRequestVO createFromParcel(Parcel source) {
            return new JoinedEventRequestVO(source);
        }

        @Override
        public JoinedEventRequestVO[] newArray(int size) {
            return new JoinedEventRequestVO[size];
        }
    };
}
