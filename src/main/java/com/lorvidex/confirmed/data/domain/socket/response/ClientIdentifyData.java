/*
 * Data of a client-identify response: the joined events read from the JSON key "events". The list
 * stays null when that key is missing.
 */
package com.lorvidex.confirmed.data.domain.socket.response;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClientIdentifyData {

    @SerializedName("events")
    private ArrayList<JoinedEvent> events;

    public ArrayList<JoinedEvent> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<JoinedEvent> events) {
        this.events = events;
    }
}
