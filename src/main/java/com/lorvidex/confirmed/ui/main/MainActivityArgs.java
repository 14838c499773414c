/*
 * Carries the screen to open and an event id into MainActivity as an intent extra, parcelled as
 * two ints: the screen's ordinal, or -1 for null, followed by the event id.
 */
package com.lorvidex.confirmed.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Params passed to {@link MainActivity} when started
 */
public class MainActivityArgs implements Parcelable {

    private MainActivity.Screen screen;
    private int eventId;

    public MainActivityArgs(MainActivity.Screen screen, int eventId) {
        this.screen = screen;
        this.eventId = eventId;
    }

    public MainActivity.Screen getScreen() {
        return screen;
    }

    public int getEventId() {
        return eventId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.screen == null ? -1 : this.screen.ordinal());
        dest.writeInt(this.eventId);
    }

    public static final Parcelable.Creator<MainActivityArgs> CREATOR = new Parcelable.Creator<MainActivityArgs>() {
        @Override
        public MainActivityArgs createFromParcel(Parcel source) {
            return new MainActivityArgs(source);
        }

        @Override
        public MainActivityArgs[] newArray(int size) {
            return new MainActivityArgs[size];
        }
    };

    private MainActivityArgs(Parcel in) {
        int tmpScreen = in.readInt();
        // Reverses writeToParcel: -1 restores null, and any other value indexes Screen.values().
        // Writer and reader must therefore agree on the enum order; for example, 2 reads back as
        // NOTIFICATIONS.
        this.screen = tmpScreen == -1 ? null : MainActivity.Screen.values()[tmpScreen];
        // The read order must match the write order.
        this.eventId = in.readInt();
    }
}
