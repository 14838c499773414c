/*
 * Represents a socket event whose "d" value is a ReservationDataVO, deserialised by Gson and made
 * Parcelable for passing between components. writeToParcel stores the base fields through super
 * and then the reservation. The protected constructor, reached through CREATOR, reads them back in
 * that order. describeContents returns 0, which reports that no file descriptors are among the
 * parcelled contents.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationDataVO;

import com.google.gson.annotations.SerializedName;

public class ReservationEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public ReservationDataVO reservation;

    @Override
    public String toString() {
        return "ReservationEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + reservation +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    protected ReservationEventMessage(Parcel in) {
        // Values are read in the same order as they are written in writeToParcel. The two methods
        // must stay in step.
        super(in);
        // The cast matches the type written in writeToParcel. If null was written, reservation is
        // null after reading.
        reservation = (ReservationDataVO) in.readParcelable(ReservationDataVO.class.getClassLoader());
    }

    /**
     * Android calls this Creator to turn a Parcel back into an instance. newArray returns a sized
     * array of nulls.
     */
    public static final Creator<ReservationEventMessage> CREATOR = new Creator<ReservationEventMessage>() {
        @Override
        public ReservationEventMessage createFromParcel(Parcel in) {
            return new ReservationEventMessage(in);
        }

        @Override
        public ReservationEventMessage[] newArray(int size) {
            return new ReservationEventMessage[size];
        }
    };

    /**
     * Gson can use this empty constructor to create the object before it assigns "d" and the base
     * fields.
     */
    public ReservationEventMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The reservation is written with flags 0 as the last value, after the base fields that
        // super writes.
        dest.writeParcelable(reservation, 0);
    }
}
