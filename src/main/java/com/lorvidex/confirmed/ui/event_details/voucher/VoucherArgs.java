/*
 * Adds one string to EventArgs' parcel form. The superclass fields are written first and read
 * first, and claimCode follows them in the Parcel.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.ui.event_details.EventArgs;

/**
 * The voucher screen's input: the event, its location and the code of the claim to show.
 */
public class VoucherArgs extends EventArgs {
    private final String claimCode;

    public VoucherArgs(int eventId, int locationId, String claimCode) {
        super(eventId, locationId);
        this.claimCode = claimCode;
    }

    protected VoucherArgs(Parcel in) {
        // super(in) has to consume EventArgs' values before readString, because writeToParcel
        // calls super first and then writes the code.
        super(in);
        // writeString accepts null and readString returns it, so a null claim code survives the
        // round trip.
        this.claimCode = in.readString();
    }

    public String getClaimCode() {
        return claimCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(claimCode);
    }

    /**
     * Unparcelling looks up the CREATOR of the written class, so this field is what makes the
     * result a VoucherArgs rather than an EventArgs.
     */
    public static final Parcelable.Creator<VoucherArgs> CREATOR = new Parcelable.Creator<VoucherArgs>() {
        @Override
        public VoucherArgs createFromParcel(Parcel source) {
            return new VoucherArgs(source);
        }

        @Override
        public VoucherArgs[] newArray(int size) {
            return new VoucherArgs[size];
        }
    };
}
