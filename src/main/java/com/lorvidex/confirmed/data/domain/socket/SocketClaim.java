package com.lorvidex.confirmed.data.domain.socket;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of reservation.claim: the captcha uuid tapped, the location, the size and the location's
 * key.
 */
public class SocketClaim {
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("locationId")
    private int locationId;
    @SerializedName("size")
    private int size;
    // Field name is the JSON key the server reads, as in SocketLocation
    private String _5i7jU5wgL3IEzeFk_;

    public SocketClaim(String uuid, int locationId, int size, String key) {
        this.uuid = uuid;
        this.locationId = locationId;
        this.size = size;
        this._5i7jU5wgL3IEzeFk_ = key;
    }

    public String getUuid() {
        return uuid;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getSize() {
        return size;
    }
}
