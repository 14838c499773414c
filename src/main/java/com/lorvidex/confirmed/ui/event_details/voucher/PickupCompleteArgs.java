/*
 * Carries the event id, product name and thumbnail URL for the pickup-complete screen through an
 * Android Parcel. The EventModel constructor copies the three values from the event and its
 * product. writeToParcel and the Parcel constructor move them in one fixed order. CREATOR lets the
 * framework rebuild instances from a Parcel.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.models.EventModel;

public class PickupCompleteArgs implements Parcelable {

    /**
     * Parcelable requires a public static field named CREATOR; its create and createArray helpers
     * just back the two required methods.
     */
    public static final Creator<PickupCompleteArgs> CREATOR = new Creator<PickupCompleteArgs>() {
        @Override
        public PickupCompleteArgs createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public PickupCompleteArgs[] newArray(int size) {
            return createArray(size);
        }

        public PickupCompleteArgs create(Parcel source) {
            return new PickupCompleteArgs(source);
        }

        public PickupCompleteArgs[] createArray(int size) {
            return new PickupCompleteArgs[size];
        }
    };
    private final int eventId;
    private final String productName;
    private final String imageUrl;

    /**
     * item and its product must not be null. eventId is taken from the event.
     */
    public PickupCompleteArgs(EventModel item) {
        eventId = item.getEventId();
        productName = item.getProduct().getName();
        imageUrl = item.getProduct().getThumbUrl();
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getEventId() {
        return eventId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: int, product name,
        // then image URL.
        dest.writeInt(eventId);
        dest.writeString(productName);
        dest.writeString(imageUrl);
    }

    /**
     * readString returns null where null was written, so productName and imageUrl may be null
     * after unparcelling.
     */
    protected PickupCompleteArgs(Parcel in) {
        this.eventId = in.readInt();
        this.productName = in.readString();
        this.imageUrl = in.readString();
    }
}
