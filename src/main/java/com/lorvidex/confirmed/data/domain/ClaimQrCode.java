/*
 * Immutable record built once through its constructor. toJson turns it into the QR text, writing
 * each field under its annotated key.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The payload of a voucher's QR code: claim code, note, birth date, full name, slot and the id of
 * this device, written as JSON.
 */
public class ClaimQrCode
{
    @SerializedName( "code" )
    private final String code;
    @SerializedName( "note" )
    private final String note;
    @SerializedName( "birthDate" )
    private final String birthDate;
    @SerializedName( "name" )
    private final String name;
    /**
     * Primitive int, so it is always written, 0 included.
     */
    @SerializedName( "slot" )
    private final int slot;
    @SerializedName( "deviceId" )
    private final String deviceId;

    public ClaimQrCode( String code, String note, String birthDate, String name, int slot, String deviceId )
    {
        this.code = code;
        this.note = note;
        this.birthDate = birthDate;
        this.name = name;
        this.slot = slot;
        this.deviceId = deviceId;
    }

    public String getCode() { return code; }

    public String getNote() { return note; }

    public String getBirthDate() { return birthDate; }

    public String getName() { return name; }

    public int getSlot() { return slot; }

    public String getDeviceId() { return deviceId; }

    public String toJson()
    {
        // Builds a new default Gson on each call. Null fields such as a missing note are therefore
        // left out of the JSON rather than written as null.
        return new Gson().toJson( this );
    }
}
