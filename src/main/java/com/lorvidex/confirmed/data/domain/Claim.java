/*
 * Holds one claim as parsed by Gson, keeping its store both as a nested object and as storeId.
 * mergeFrom lets a newer copy with the same uuid replace store, status and token. Size, pickup
 * dates and syncedAt stay as they were first parsed.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A claim (pickup reservation) of a joined event.
 */
public class Claim
{
    @SerializedName( "uuid" )
    private String uuid;
    @SerializedName( "size_id" )
    private int sizeId;
    @SerializedName( "store_id" )
    private int storeId;
    @SerializedName( "store" )
    private Store store;
    @SerializedName( "token" )
    private String token;
    @SerializedName( "pickup_date" )
    private Date pickupDate;
    @SerializedName( "close_pickup_date" )
    private Date closePickupDate;
    @SerializedName( "syncedAt" )
    private long syncedAt;
    /**
     * Starts as "", so a claim parsed without "status" has an empty status instead of null.
     * mergeFrom can still set it to null.
     */
    @SerializedName( "status" )
    private String status = "";

    public String getUuid() { return uuid; }

    public int getSizeId() { return sizeId; }

    public int getStoreId() { return storeId; }

    public Store getStore() { return store; }

    public String getToken() { return token; }

    public void setToken( String token ) { this.token = token; }

    public Date getPickupDate() { return pickupDate; }

    public Date getClosePickupDate() { return closePickupDate; }

    public long getSyncedAt() { return syncedAt; }

    public String getStatus() { return status; }

    public void setStatus( String status ) { this.status = status; }

    /**
     * Takes over store, status and token from a newer copy of the same claim (same uuid); a
     * claim with another uuid leaves this one unchanged.
     */
    public void mergeFrom( Claim claim )
    {
        // Throws NullPointerException when claim is null. A stored uuid of null never matches, so
        // in that case nothing merges.
        if ( uuid != null && uuid.equals( claim.uuid ) )
        {
            if ( claim.store != null )
            {
                // storeId takes the new store's id. When the newer copy has no store object,
                // storeId keeps the old id while store below becomes null.
                storeId = claim.store.getId();
            }
            // Copied as is, null included, unlike the null checks in Country.mergeFrom.
            status = claim.status;
            store = claim.store;
            token = claim.token;
        }
    }

    @Override
    public String toString()
    {
        return "Claim{uuid='" + uuid + "', storeId=" + storeId + ", sizeId=" + sizeId + ", status='" + status + "'}";
    }
}
