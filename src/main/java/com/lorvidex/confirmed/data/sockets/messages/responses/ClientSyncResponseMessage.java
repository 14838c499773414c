/*
 * Response message whose result is a SocketMessageResponseVO under the JSON key "d". The public
 * no-arg constructor leaves response null until Gson or a caller fills it in. Parcelling writes
 * the base fields and then the response, and the Parcel constructor reads them in that order.
 */
package com.lorvidex.confirmed.data.sockets.messages.responses;

import android.os.Parcel;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketMessageResponseVO;

import com.google.gson.annotations.SerializedName;

public class ClientSyncResponseMessage extends SocketMessage {
    @SerializedName("d")
    public SocketMessageResponseVO response;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null response is allowed, because writeParcelable writes a null marker and
        // readParcelable then returns null.
        dest.writeParcelable(this.response, 0);
    }

    public ClientSyncResponseMessage() {
    }

    protected ClientSyncResponseMessage(Parcel in) {
        super(in);
        this.response = in.readParcelable(SocketMessageResponseVO.class.getClassLoader());
    }

    public static final Creator<ClientSyncResponseMessage> CREATOR = new Creator<ClientSyncResponseMessage>() {
        @Override
        public ClientSyncResponseMessage createFromParcel(Parcel source) {
            return new ClientSyncResponseMessage(source);
        }

        @Override
        public ClientSyncResponseMessage[] newArray(int size) {
            return new ClientSyncResponseMessage[size];
        }
    };

}
