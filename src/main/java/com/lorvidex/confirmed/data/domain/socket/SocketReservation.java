/*
 * A reservation as carried over the socket: number, size, status, store and location ids, validity
 * and sync times as longs, and a pickup window as Date values. Only validUntil and locationId have
 * setters. ClaimMapper reads size as the claim's slot, syncedAt as its expiry time, and the pickup
 * dates as its open and close dates.
 */
package com.lorvidex.confirmed.data.domain.socket;

import java.util.Date;

public class SocketReservation {

    private String number;
    private int size;
    private String status;
    private long validUntil;
    private int storeId;
    private int locationId;
    private long syncedAt;
    private String type;
    private Date pickupDate;
    private Date endPickupDate;

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public int getSize() {
        return size;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getLocationId() {
        return locationId;
    }

    public long getSyncedAt() {
        return syncedAt;
    }

    public String getType() {
        return type;
    }

    public Date getPickupDate() {
        return pickupDate;
    }

    public Date getEndPickupDate() {
        return endPickupDate;
    }
}
