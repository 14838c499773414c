package com.lorvidex.confirmed.ui.event_details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The event and location a screen of the event flow works on. Subclasses write their own fields
 * after these two, in the same order their Parcel constructor reads them.
 */
public class EventArgs implements Parcelable {
    private final int eventId;
    private int locationId;

    public EventArgs(int eventId, int locationId) {
        this.eventId = eventId;
        this.locationId = locationId;
    }

    protected EventArgs(Parcel in) {
        this.eventId = in.readInt();
        this.locationId = in.readInt();
    }

    public int getEventId() {
        return eventId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeInt(locationId);
    }

    public static final Creator<EventArgs> CREATOR = new Creator<EventArgs>() {
        @Override
        public EventArgs createFromParcel(Parcel source) {
            return new EventArgs(source);
        }

        @Override
        public EventArgs[] newArray(int size) {
            return new EventArgs[size];
        }
    };
}
