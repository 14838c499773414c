/*
 * Carries an event's details as a Parcelable: the ids go through EventArgs, plus image URL,
 * product name, status, joined-event data and a flag. One constructor copies them from an
 * EventModel; the other reads them back from a Parcel in the order writeToParcel writes them.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.os.Parcel;

import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.ProfileDetails;

public class EventDetailsActivityArgs extends EventArgs {
    private String imageUrl;
    private String productName;
    private EventStatus eventType;
    private JoinedEventDataModel joinedEvent;
    private Boolean isJoined;

    /**
     * getSelectedLocation() and getProduct() are dereferenced, so a model missing either throws
     * NullPointerException.
     */
    public EventDetailsActivityArgs(EventModel eventModel) {
        super(eventModel.getEventId(), eventModel.getSelectedLocation().getId());
        this.eventType = eventModel.getStatus();
        this.joinedEvent = eventModel.getJoinedEvent();
        this.isJoined = eventModel.isInZone();
        ProfileDetails profile = eventModel.getProduct();
        this.imageUrl = profile.getThumbUrl();
        this.productName = profile.getName();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public EventStatus getEventType() {
        return eventType;
    }

    public JoinedEventDataModel getJoinedEvent() {
        return joinedEvent;
    }

    public Boolean getIsJoined() {
        return isJoined;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then these five in this order. The Parcel constructor reads them
        // in the same order, so a change to one side must be made to the other.
        super.writeToParcel(dest, flags);
        dest.writeString(this.imageUrl);
        dest.writeString(this.productName);
        // -1 marks a missing status
        dest.writeInt(this.eventType == null ? -1 : this.eventType.ordinal());
        dest.writeParcelable(this.joinedEvent, flags);
        // writeValue keeps a null Boolean as null, which a plain int or byte could not.
        dest.writeValue(this.isJoined);
    }


    /**
     * Android rebuilds the object through this static CREATOR field when it unparcels it.
     */
    public static final Creator<EventDetailsActivityArgs> CREATOR = new Creator<EventDetailsActivityArgs>() {
        @Override
        public EventDetailsActivityArgs createFromParcel(Parcel source) {
            return new EventDetailsActivityArgs(source);
        }

        @Override
        public EventDetailsActivityArgs[] newArray(int size) {
            return new EventDetailsActivityArgs[size];
        }
    };

    protected EventDetailsActivityArgs(Parcel in) {
        super(in);
        this.imageUrl = in.readString();
        this.productName = in.readString();
        int tmpEventType = in.readInt();
        // Ordinal round trip: a status with ordinal 2 is written as 2 and read as
        // EventStatus.values()[2], so it holds only while EventStatus keeps its order.
        this.eventType = tmpEventType == -1 ? null : EventStatus.values()[tmpEventType];
        // Reads with JoinedEventDataModel's class loader so the nested Parcelable's class can be
        // found.
        this.joinedEvent = in.readParcelable(JoinedEventDataModel.class.getClassLoader());
        this.isJoined = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
