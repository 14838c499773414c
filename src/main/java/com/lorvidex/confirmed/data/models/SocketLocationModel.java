/*
 * Holds a position report with an index, a timestamp in milliseconds, a SaleState zone type and a
 * label. It parcels those four fields in one fixed order, which the protected constructor reads
 * back.
 */
package com.lorvidex.confirmed.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SocketLocationModel implements Parcelable {
    private int index;
    private long timestampMillis;
    private SaleState zoneType;
    private String label;

    //region ================== Setters ==================

    public void setIndex(final int index) { this.index = index; }
    public void setTimestampMillis(final long timestampMillis) { this.timestampMillis = timestampMillis; }
    public void setZoneType(final SaleState zoneType) { this.zoneType = zoneType; }
    public void setLabel(final String label) { this.label = label; }

    //endregion

    //region ================== Getters ==================

    public int getIndex() { return index; }
    public long getTimestampMillis() { return timestampMillis; }
    /**
     * A missing zone type is replaced by SaleState.UNDEFINED and stored, so callers never see
     * null. After this call the parcel carries UNDEFINED's ordinal instead of -1.
     */
    public SaleState getZoneType() {
        if (zoneType == null) {
            zoneType = SaleState.UNDEFINED;
        }
        return zoneType;
    }
    public String getLabel() { return label; }

    //endregion

    //region ================== Parcelable ==================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Index, timestamp, zone ordinal and label must stay in this order on both the writing and
        // the reading side.
        dest.writeInt(this.index);
        dest.writeLong(this.timestampMillis);
        // The zone type travels as its ordinal with -1 for null; reordering the SaleState values
        // changes how written parcels decode.
        dest.writeInt(this.zoneType == null ? -1 : this.zoneType.ordinal());
        dest.writeString(this.label);
    }

    public SocketLocationModel() {
    }

    protected SocketLocationModel(final Parcel in) {
        this.index = in.readInt();
        this.timestampMillis = in.readLong();
        final int tmpZoneType = in.readInt();
        // An ordinal beyond the current SaleState values throws ArrayIndexOutOfBoundsException, so
        // reader and writer must share the same enum order. A -1 restores null, which the getter
        // then turns into UNDEFINED.
        this.zoneType = tmpZoneType == -1 ? null : SaleState.values()[tmpZoneType];
        this.label = in.readString();
    }

    public static final Creator<SocketLocationModel> CREATOR = new Creator<SocketLocationModel>() {
        @Override
        public SocketLocationModel createFromParcel(final Parcel source) { return new SocketLocationModel(source); }

        @Override
        public SocketLocationModel[] newArray(final int size) { return new SocketLocationModel[size]; }
    };

    //endregion
}
