/*
 * Request with no payload that asks for a client sync through the request name "client.sync", so
 * parcelling writes and reads only the inherited fields.
 */
package com.lorvidex.confirmed.data.sockets.messages.requests;

import android.os.Parcel;

public class ClientSyncRequestMessage extends RequestMessage {

    public ClientSyncRequestMessage() {
        super();
        // Set after super(), whose constructor has already marked the type as "request".
        this.request = "client.sync";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ClientSyncRequestMessage(Parcel in) {
        super(in);
    }

    public static final Creator<ClientSyncRequestMessage> CREATOR = new Creator<ClientSyncRequestMessage>() {
        @Override
        public ClientSyncRequestMessage createFromParcel(Parcel source) {
            return new ClientSyncRequestMessage(source);
        }

        @Override
        public ClientSyncRequestMessage[] newArray(int size) {
            return new ClientSyncRequestMessage[size];
        }
    };
}
