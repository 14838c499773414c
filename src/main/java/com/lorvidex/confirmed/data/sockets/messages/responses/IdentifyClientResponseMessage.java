/*
 * Response message holding a SocketMessageResponseVO under the JSON key "d", with a toString that
 * labels each field by a single letter. It also declares Parcelable directly and parcels the
 * response after the inherited SocketMessage fields.
 */
package com.lorvidex.confirmed.data.sockets.messages.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketMessageResponseVO;

import com.google.gson.annotations.SerializedName;

public class IdentifyClientResponseMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public SocketMessageResponseVO response;

    /**
     * Leaves response null, and both toString and parcelling handle that case.
     */
    public IdentifyClientResponseMessage() {
    }

    @Override
    public String toString() {
        // The d entry is quoted and prints '{}' through getResponse when there is no response,
        // while n and m are the two timestamps and print unquoted.
        return "IdentifyClientResponseMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d='" + getResponse() + '\'' +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    /**
     * Returns "{}" for a null response, so toString shows d='{}' rather than d='null'.
     */
    private String getResponse() {
        if (response != null) {
            return response.toString();
        } else {
            return "{}";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base fields, then response. The Parcel constructor reads them in that order, so
     * the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.response, 0);
    }

    protected IdentifyClientResponseMessage(Parcel in) {
        super(in);
        this.response = in.readParcelable(SocketMessageResponseVO.class.getClassLoader());
    }

    public static final Creator<IdentifyClientResponseMessage> CREATOR = new Creator<IdentifyClientResponseMessage>() {
        @Override
        public IdentifyClientResponseMessage createFromParcel(Parcel source) {
            return new IdentifyClientResponseMessage(source);
        }

        @Override
        public IdentifyClientResponseMessage[] newArray(int size) {
            return new IdentifyClientResponseMessage[size];
        }
    };
}
