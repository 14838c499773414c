/*
 * Represents a socket event whose "d" payload is a CloseLocationReasonVO, stored in the field
 * named location. Gson fills it from JSON, and the Parcelable members let it be sent between
 * Android components. The super call handles the base fields before the payload in both
 * directions, so the read and write sequences must match.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.CloseLocationReasonVO;

import com.google.gson.annotations.SerializedName;

public class ReleaseCloseEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public CloseLocationReasonVO location;

    @Override
    public String toString() {
        return "ReleaseCloseEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + location +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    /**
     * Gson can build instances through this constructor, leaving location null until the JSON
     * supplies "d".
     */
    public ReleaseCloseEventMessage() {

    }

    /*
    Parcelable methods
     */

    protected ReleaseCloseEventMessage(Parcel in) {
        super(in);
        // The cast target must stay the same type that writeToParcel stored. A null location is
        // read back as null.
        location = (CloseLocationReasonVO) in.readParcelable(CloseLocationReasonVO.class.getClassLoader());
    }

    /**
     * The platform calls createFromParcel to rebuild the message. newArray only allocates an empty
     * typed array.
     */
    public static final Creator<ReleaseCloseEventMessage> CREATOR = new Creator<ReleaseCloseEventMessage>() {
        @Override
        public ReleaseCloseEventMessage createFromParcel(Parcel in) {
            return new ReleaseCloseEventMessage(in);
        }

        @Override
        public ReleaseCloseEventMessage[] newArray(int size) {
            return new ReleaseCloseEventMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The payload is written last, with flags 0, so it sits right after the base fields in the
        // Parcel.
        dest.writeParcelable(location, 0);
    }
}
