/*
 * Models a user's claim on a product, with the store, QR token, pickup window, sync time and a
 * status string compared against the constants in Status. The isReserved, isPaid and isReset
 * checks compare that string. mergeFrom copies the server-updated fields from a claim with the
 * same uuid. In the parcel, dates are encoded as epoch milliseconds, with -1 standing for null.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class ClaimVO implements Parcelable
{
    private static final String TAG = ClaimVO.class.getSimpleName();

    @SerializedName("uuid") public String uuid;
    @SerializedName("size_id") public int sizeId;
    @SerializedName("store_id") public int storeId;
    @SerializedName("store") public StoreVO store;
    @SerializedName("token") public String token;
    @SerializedName("pickup_date") public Date pickupDate;
    @SerializedName("close_pickup_date") public Date closePickupDate;

    @SerializedName("syncedAt") public long syncedAt;
    /**
     * The empty-string default lets the status checks run on a freshly constructed claim. With
     * that default all three return false.
     */
    @SerializedName("status") public String status = "";

    public ClaimVO()
    {

    }

    public class Status
    {
        public static final String AVAILABLE = "available";
        public static final String RESERVED = "reserved";
        public static final String PAYMENT_APPROVED = "payment_approved";
        public static final String PAYMENT_DECLINED = "payment_declined";
        public static final String RESET = "reset";

        public static final String ID_APPROVED = "id_approved";
        public static final String ID_DECLINED = "id_declined";
        public static final String QR1_CONFIRMED = "qr_1_confirmed";
        public static final String QR2_CONFIRMED = "qr_2_confirmed";
    }

    @Override
    public String toString() {
        return "ClaimVO{" +
            "uuid='" + uuid + '\'' +
            ", storeId='" + storeId + '\'' +
            ", sizeId='" + sizeId + '\'' +
            ", sizeId='" + sizeId + '\'' +
            ", syncedAt='" + syncedAt + '\'' +
            ", status='" + status + '\'' +
            ", store='" + (store != null ? store.id : "null") + '\'' +
            ", token='" + token + '\'' +
            ", pickupDate='" + (pickupDate != null ? pickupDate.toString() : "null") + '\'' +
            ", closePickupDate='" + (closePickupDate != null ? closePickupDate.toString() : "null") + '\'' +
            '}';
    }

    public boolean isReserved()
    {
        return status.equals(Status.RESERVED);
    }

    public boolean isPaid()
    {
        return status.equals(Status.PAYMENT_APPROVED);
    }

    public boolean isReset()
    {
        return status.equals(Status.RESET);
    }

    /**
     * This is a no-op unless both uuids are equal, and this claim's uuid must be non-null. The
     * incoming claim's store must be non-null because storeId is taken from it. sizeId, syncedAt
     * and both pickup dates are left unchanged.
     */
    public void mergeFrom(ClaimVO claim)
    {
        if (uuid.equals(claim.uuid)) {
            storeId = claim.store.id;
            status = claim.status;
            store = claim.store;
            token = claim.token;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Fields are written in the order uuid, storeId, sizeId, syncedAt, status, store, token, then
     * the two dates, and the Parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(uuid);
        out.writeInt(storeId);
        out.writeInt(sizeId);
        out.writeLong(syncedAt);
        out.writeString(status);
        out.writeParcelable(store, flags);
        out.writeString(token);
        // A null date is written as -1. For example, a missing pickupDate goes out as -1 and is
        // read back as null.
        out.writeLong((pickupDate != null) ? pickupDate.getTime() : -1L);
        out.writeLong((closePickupDate != null) ? closePickupDate.getTime() : -1L);
    }

    public static final Parcelable.Creator<ClaimVO> CREATOR = new Parcelable.Creator<ClaimVO>()
    {
        @Override
        public ClaimVO createFromParcel(Parcel in)
        {
            return new ClaimVO(in);
        }

        @Override
        public ClaimVO[] newArray(int size)
        {
            return new ClaimVO[size];
        }
    };

    protected ClaimVO(Parcel in)
    {
        uuid = in.readString();
        storeId = in.readInt();
        sizeId = in.readInt();
        syncedAt = in.readLong();
        status = in.readString();
        store = in.readParcelable(StoreVO.class.getClassLoader());
        token = in.readString();

        // The sentinel check works in both directions. A real Date whose time was exactly -1 ms
        // would also come back as null.
        long pickupDateTime = in.readLong();
        pickupDate = (pickupDateTime == -1) ? null : new Date(pickupDateTime);
        long closePickupDateTime = in.readLong();
        closePickupDate = (closePickupDateTime == -1) ? null : new Date(closePickupDateTime);
    }
}
