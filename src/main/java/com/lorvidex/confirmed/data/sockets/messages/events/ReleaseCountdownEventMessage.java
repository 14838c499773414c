/*
 * Holds a countdown-type socket event whose "d" payload is an EventLocationVO, filled by Gson from
 * JSON. The class is Parcelable: super writes and reads the shared fields, and the location
 * follows them. The constructor therefore relies on writeToParcel's order, and the two change
 * together.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.EventLocationVO;

import com.google.gson.annotations.SerializedName;

public class ReleaseCountdownEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public EventLocationVO location;

    @Override
    public String toString() {
        return "ReleaseCountdownEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + location +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    protected ReleaseCountdownEventMessage(Parcel in) {
        super(in);
        // The location is read only after super has taken the base fields, matching the write
        // order. A null location round-trips as null.
        location = (EventLocationVO) in.readParcelable(EventLocationVO.class.getClassLoader());
    }

    /**
     * The Creator routes unparcelling through the protected constructor. Its arrays start with all
     * elements null.
     */
    public static final Creator<ReleaseCountdownEventMessage> CREATOR = new Creator<ReleaseCountdownEventMessage>() {
        @Override
        public ReleaseCountdownEventMessage createFromParcel(Parcel in) {
            return new ReleaseCountdownEventMessage(in);
        }

        @Override
        public ReleaseCountdownEventMessage[] newArray(int size) {
            return new ReleaseCountdownEventMessage[size];
        }
    };

    /**
     * This empty constructor lets Gson create the object.
     */
    public ReleaseCountdownEventMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested location is written with flags 0, and its class name is stored with it for
        // the later readParcelable.
        dest.writeParcelable(location, 0);
    }
}
