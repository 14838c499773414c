/*
 * Carries three ints between screens inside a Parcel and never changes them after construction.
 * writeToParcel writes location, size and metric in that order. The Parcel constructor reads them
 * back in the same order, and CREATOR rebuilds objects through that constructor.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the size selector returns under "SizeSelector.result": the location, the picked size and
 * the size metric it was picked in.
 */
public class SizeSelectorResult implements Parcelable {
    private final int locationId;
    private final int sizeId;
    private final int metricId;

    public SizeSelectorResult(int locationId, int sizeId, int metricId) {
        this.locationId = locationId;
        this.sizeId = sizeId;
        this.metricId = metricId;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other would
     * silently swap the ids, because all three are plain ints.
     */
    protected SizeSelectorResult(Parcel in) {
        this.locationId = in.readInt();
        this.sizeId = in.readInt();
        this.metricId = in.readInt();
    }

    public int getLocationId() {
        return locationId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public int getMetricId() {
        return metricId;
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationId);
        dest.writeInt(sizeId);
        dest.writeInt(metricId);
    }

    public static final Creator<SizeSelectorResult> CREATOR = new Creator<SizeSelectorResult>() {
        @Override
        public SizeSelectorResult createFromParcel(Parcel source) {
            return new SizeSelectorResult(source);
        }

        @Override
        public SizeSelectorResult[] newArray(int size) {
            return new SizeSelectorResult[size];
        }
    };
}
