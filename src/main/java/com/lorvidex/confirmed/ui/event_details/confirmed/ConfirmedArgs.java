package com.lorvidex.confirmed.ui.event_details.confirmed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.ProfileDetails;
import com.lorvidex.confirmed.data.models.SizeOption;
import com.lorvidex.confirmed.ui.event_details.EventArgs;

/**
 * What the confirmed screen shows of a confirmed event: the product, its image and the size with
 * its metric, taken from the event when the claim is confirmed (of an accepted alternative-size
 * offer, the offered size, as no claim is stored yet).
 */
public class ConfirmedArgs extends EventArgs {
    private final String productName;
    private final String imageUrl;
    private final String size;
    private final String sizeSuffix;

    /**
     * The event needs its product and selected location.
     */
    public ConfirmedArgs(EventModel event, LocalStrings strings) {
        super(event.getEventId(), event.getSelectedLocation().getId());
        ProfileDetails profile = event.getProduct();
        SizeOption option = event.getSelectedOption();
        this.productName = profile.getName();
        this.imageUrl = profile.getThumbUrl();
        this.size = event.getStatus() == EventStatus.CLAIMED_ALTERNATIVE_SIZE
                ? event.getJoinedEvent().formatAlternativeSizeLabel(event) : event.getJoinedEvent().formatSizeLabel(event);
        this.sizeSuffix = option == null ? null : option.translateLabel(strings);
    }

    protected ConfirmedArgs(Parcel in) {
        super(in);
        this.productName = in.readString();
        this.imageUrl = in.readString();
        this.size = in.readString();
        this.sizeSuffix = in.readString();
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSize() {
        return size;
    }

    public String getSizeSuffix() {
        return sizeSuffix;
    }

    /** The location (selected size) the event was confirmed for. */
    public int getLocation() {
        return getLocationId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(productName);
        dest.writeString(imageUrl);
        dest.writeString(size);
        dest.writeString(sizeSuffix);
    }

    public static final Parcelable.Creator<ConfirmedArgs> CREATOR = new Parcelable.Creator<ConfirmedArgs>() {
        @Override
        public ConfirmedArgs createFromParcel(Parcel source) {
            return new ConfirmedArgs(source);
        }

        @Override
        public ConfirmedArgs[] newArray(int size) {
            return new ConfirmedArgs[size];
        }
    };
}
