/*
 * Holds seven int resource ids for one promo and moves them through a Parcel. writeToParcel writes
 * them in constructor-parameter order, and the Parcel constructor passes seven reads straight to
 * the main constructor.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Resource ids of one app promo: images, texts, the link of the promoted app and the button text.
 */
public class PromoAdidasAppArgs implements Parcelable {

    private final int promoImage;
    private final int title;
    private final int icon;
    private final int subtitle;
    private final int appText;
    private final int appUrl;
    private final int buttonText;

    public PromoAdidasAppArgs(int promoImage, int title, int icon, int subtitle, int appText, int appUrl, int buttonText) {
        this.promoImage = promoImage;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.appText = appText;
        this.appUrl = appUrl;
        this.buttonText = buttonText;
    }

    protected PromoAdidasAppArgs(Parcel in) {
        // Java evaluates arguments left to right, so the reads fill promoImage through buttonText
        // in parameter order, matching writeToParcel. A new field must take the same position in
        // both places.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public int getPromoImage() {
        return promoImage;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getAppText() {
        return appText;
    }

    public int getAppUrl() {
        return appUrl;
    }

    public int getButtonText() {
        return buttonText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's parameter list, since the reads carry no names.
        dest.writeInt(promoImage);
        dest.writeInt(title);
        dest.writeInt(icon);
        dest.writeInt(subtitle);
        dest.writeInt(appText);
        dest.writeInt(appUrl);
        dest.writeInt(buttonText);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are set.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild the object and to make typed arrays of
     * it.
     */
    public static final Creator<PromoAdidasAppArgs> CREATOR = new Creator<PromoAdidasAppArgs>() {
        @Override
        public PromoAdidasAppArgs createFromParcel(Parcel in) {
            return new PromoAdidasAppArgs(in);
        }

        @Override
        public PromoAdidasAppArgs[] newArray(int size) {
            return new PromoAdidasAppArgs[size];
        }
    };
}
