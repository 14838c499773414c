/*
 * Holds a dialog button's id, label text and extra Bundle, and implements Parcelable so it can be
 * put into a Bundle or Intent.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DialogButton implements Parcelable {
    private int id;
    private String text;
    private Bundle extras;

    public DialogButton(int id, String text, Bundle extras) {
        this.id = id;
        this.text = text;
        this.extras = extras;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "DialogButton{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", extras=" + extras +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as int, String, Bundle; the Parcel constructor must read them back in
        // exactly this order or the values shift.
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeBundle(this.extras);
    }

    protected DialogButton(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
        this.extras = in.readBundle();
    }

    /**
     * Parcel readers look up this static CREATOR to rebuild single instances and arrays.
     */
    public static final Parcelable.Creator<DialogButton> CREATOR = new Parcelable.Creator<DialogButton>() {
        @Override
        public DialogButton createFromParcel(Parcel source) {
            return new DialogButton(source);
        }

        @Override
        public DialogButton[] newArray(int size) {
            return new DialogButton[size];
        }
    };
}
