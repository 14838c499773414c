/*
 * Describes a store with a number, name, city, address, an optional geofence and an optional
 * validity window, and parcels them in a fixed order so that ClaimModel can nest it. The geofence
 * is written as its own parcelable and read back with its class loader. The two validity dates
 * travel as epoch milliseconds, with -1 standing for null. The protected constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.lorvidex.confirmed.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class StoreModel implements Parcelable {
    private int storeNumber;
    private String name, city, address;
    private GeofenceLocationModel geofence;
    /**
     * Either bound of the validity window may be null, and nothing here checks that validFrom
     * comes before validUntil.
     */
    private Date validFrom, validUntil;

    //region ================== Setters ==================

    public void setStoreNumber(final int storeNumber) { this.storeNumber = storeNumber; }
    public void setName(final String name) { this.name = name; }
    public void setCity(final String city) { this.city = city; }
    public void setAddress(final String address) { this.address = address; }
    public void setGeofence(final GeofenceLocationModel geofence) { this.geofence = geofence; }
    public void setValidFrom(final Date validFrom) { this.validFrom = validFrom; }
    public void setValidUntil(final Date validUntil) { this.validUntil = validUntil; }

    //endregion

    //region ================== Getters ==================

    public int getStoreNumber() { return storeNumber; }
    public String getName() { return name; }
    public String getCity() { return city; }
    public String getAddress() { return address; }
    public GeofenceLocationModel getGeofence() { return geofence; }
    public Date getValidFrom() { return validFrom; }
    public Date getValidUntil() { return validUntil; }

    //endregion

    //region ================== Parcelable ==================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.storeNumber);
        dest.writeString(this.name);
        dest.writeString(this.city);
        dest.writeString(this.address);
        // A null geofence is allowed and comes back as null on reading.
        dest.writeParcelable(this.geofence, flags);
        dest.writeLong(this.validFrom != null ? this.validFrom.getTime() : -1);
        dest.writeLong(this.validUntil != null ? this.validUntil.getTime() : -1);
    }

    public StoreModel() {
    }

    protected StoreModel(final Parcel in) {
        this.storeNumber = in.readInt();
        this.name = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.geofence = in.readParcelable(GeofenceLocationModel.class.getClassLoader());
        final long tmpValidFrom = in.readLong();
        // Each -1 sentinel becomes null, so an unset bound stays unset after the round trip. Any
        // other value rebuilds the Date from its milliseconds.
        this.validFrom = tmpValidFrom == -1 ? null : new Date(tmpValidFrom);
        final long tmpValidUntil = in.readLong();
        this.validUntil = tmpValidUntil == -1 ? null : new Date(tmpValidUntil);
    }

    public static final Creator<StoreModel> CREATOR = new Creator<StoreModel>() {
        @Override
        public StoreModel createFromParcel(final Parcel source) { return new StoreModel(source); }

        @Override
        public StoreModel[] newArray(final int size) { return new StoreModel[size]; }
    };

    //endregion
}
