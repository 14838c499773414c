/*
 * Carries the texts of a failed claim to the error screen through a Parcel. The link is built
 * once, in the public constructor. After that it is only copied, so a restored copy keeps the link
 * text as it was first built and does not format it again.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.ui.event_details.EventArgs;
import com.gpshopper.adidas.R;

/**
 * Why a claim failed: the texts the error screen shows and the event's info link, built from the
 * event's label. Without a label there is no link.
 */
public class EventErrorArgs extends EventArgs {
    private final String title;
    private final String description;
    private final String infoLink;

    public EventErrorArgs(int eventId, int locationId, String title, String description, String label) {
        super(eventId, locationId);
        this.title = title;
        this.description = description;
        // A null or empty label leaves the link null. Any other label is put into the localized
        // URL pattern.
        this.infoLink = TextUtils.isEmpty(label) ? null
                : AdidasApplication.getInstance().getAppComponent().localStrings()
                        .getString(R.string.event_not_confirmed_url, label);
    }

    protected EventErrorArgs(Parcel in) {
        super(in);
        this.title = in.readString();
        this.description = in.readString();
        this.infoLink = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInfoLink() {
        return infoLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes the two ids first, and these three strings follow. They must be
        // written in the same order the Parcel constructor reads them, or each getter returns
        // another field's text.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(infoLink);
    }

    public static final Parcelable.Creator<EventErrorArgs> CREATOR = new Parcelable.Creator<EventErrorArgs>() {
        @Override
        public EventErrorArgs createFromParcel(Parcel source) {
            return new EventErrorArgs(source);
        }

        @Override
        public EventErrorArgs[] newArray(int size) {
            return new EventErrorArgs[size];
        }
    };
}
