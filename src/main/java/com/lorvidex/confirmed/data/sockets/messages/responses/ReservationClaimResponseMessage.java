/*
 * Response message for a reservation claim, holding a SocketMessageResponseVO under the JSON key
 * "d". Its public no-arg constructor leaves response null until it is set, and parcelling appends
 * the response after the inherited fields.
 */
package com.lorvidex.confirmed.data.sockets.messages.responses;

import android.os.Parcel;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketMessageResponseVO;

import com.google.gson.annotations.SerializedName;

public class ReservationClaimResponseMessage extends SocketMessage {
    @SerializedName("d")
    public SocketMessageResponseVO response;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel, because the Parcel constructor reads the base
        // fields first and the response last.
        dest.writeParcelable(this.response, 0);
    }

    public ReservationClaimResponseMessage() {
    }

    protected ReservationClaimResponseMessage(Parcel in) {
        super(in);
        // Yields null when a null response was written.
        this.response = in.readParcelable(SocketMessageResponseVO.class.getClassLoader());
    }

    public static final Creator<ReservationClaimResponseMessage> CREATOR = new Creator<ReservationClaimResponseMessage>() {
        @Override
        public ReservationClaimResponseMessage createFromParcel(Parcel source) {
            return new ReservationClaimResponseMessage(source);
        }

        @Override
        public ReservationClaimResponseMessage[] newArray(int size) {
            return new ReservationClaimResponseMessage[size];
        }
    };
}
