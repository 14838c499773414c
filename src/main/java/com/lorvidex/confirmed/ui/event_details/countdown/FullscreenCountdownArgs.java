/*
 * Bundles the event id and location id (through EventArgs) with an event status and the
 * joined-event data as a Parcelable. The parcel holds the base fields first, then the status, then
 * the event. The reading constructor must follow that same order.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.ui.event_details.EventArgs;

public class FullscreenCountdownArgs extends EventArgs {
    private final EventStatus state;
    private final JoinedEventDataModel event;

    public FullscreenCountdownArgs(int eventId, int locationId, EventStatus state, JoinedEventDataModel event) {
        super(eventId, locationId);
        this.state = state;
        this.event = event;
    }

    public EventStatus getState() {
        return state;
    }

    public JoinedEventDataModel getEvent() {
        return event;
    }

    public static final Parcelable.Creator<FullscreenCountdownArgs> CREATOR = new Parcelable.Creator<FullscreenCountdownArgs>() {
        @Override
        public FullscreenCountdownArgs createFromParcel(Parcel source) {
            return new FullscreenCountdownArgs(source);
        }

        @Override
        public FullscreenCountdownArgs[] newArray(int size) {
            return new FullscreenCountdownArgs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The status is written as its enum ordinal, with -1 for null. Reordering or inserting
        // EventStatus constants changes which status an already-written parcel reads back.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeParcelable(this.event, flags);
    }

    protected FullscreenCountdownArgs(Parcel in) {
        super(in);
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : EventStatus.values()[tmpState];
        // The model's own class loader is passed so its Parcelable class can be found when
        // reading.
        this.event = in.readParcelable(JoinedEventDataModel.class.getClassLoader());
    }
}
