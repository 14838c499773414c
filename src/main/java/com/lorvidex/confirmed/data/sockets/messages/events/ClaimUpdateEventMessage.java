/*
 * Wraps one socket message whose JSON "d" value is a ClaimUpdateDataVO, so Gson can fill it from
 * text and Android can carry it in a Parcel. The Parcel constructor and writeToParcel both handle
 * the base fields through super first and then the payload, so the two must keep that same order.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ClaimUpdateDataVO;

import com.google.gson.annotations.SerializedName;

public class ClaimUpdateEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public ClaimUpdateDataVO claimUpdateData;

    @Override
    public String toString() {
        return "ClaimUpdateEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + claimUpdateData +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    protected ClaimUpdateEventMessage(Parcel in) {
        super(in);
        // readParcelable returns null when a null payload was written, so claimUpdateData can be
        // null after a round trip and callers should check it.
        claimUpdateData = (ClaimUpdateDataVO) in.readParcelable(
                ClaimUpdateDataVO.class.getClassLoader());
    }

    public static final Creator<ClaimUpdateEventMessage> CREATOR = new Creator<ClaimUpdateEventMessage>() {
        @Override
        public ClaimUpdateEventMessage createFromParcel(Parcel in) {
            return new ClaimUpdateEventMessage(in);
        }

        @Override
        public ClaimUpdateEventMessage[] newArray(int size) {
            return new ClaimUpdateEventMessage[size];
        }
    };

    /**
     * Gson can build the object through this no-argument constructor and then set the fields from
     * the parsed JSON.
     */
    public ClaimUpdateEventMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The payload is written with flags 0 rather than the flags given to this method, and its
        // class name is stored so the constructor can rebuild it.
        dest.writeParcelable(claimUpdateData, 0);
    }
}
