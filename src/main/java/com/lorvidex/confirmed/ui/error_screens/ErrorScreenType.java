/*
 * Lists the error screens as sets of resource ids for title, description, button text, image and
 * title colour, which ErrorLayout.showError reads.
 */
package com.lorvidex.confirmed.ui.error_screens;

import com.gpshopper.adidas.R;

public enum ErrorScreenType {
    UPDATE(R.string.landing_update, R.string.landing_update_explanation, R.string.button_update, R.drawable.landing_logo,R.color.gray_10),
    OOPS_ERROR(R.string.general_error_title, R.string.feedback_error_connection_message, R.string.try_again, R.drawable.ic_error_icon,R.color.gray_65),
    /**
     * Uses the same resources as OOPS_ERROR; the two differ only as enum values.
     */
    NET_ERROR(R.string.general_error_title, R.string.feedback_error_connection_message, R.string.try_again, R.drawable.ic_error_icon,R.color.gray_65);

    /**
     * The argument order is title, description, button text, image, colour, which differs from the
     * field order below, so new constants must follow the constructor.
     */
    ErrorScreenType(int titleRes, int descriptionRes, int buttonTextRes, int imageRes, int colorRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.buttonTextRes = buttonTextRes;
        this.imageRes = imageRes;
        this.colorRes = colorRes;
    }

    private final int colorRes;
    private final int titleRes;
    private final int descriptionRes;
    private final int buttonTextRes;
    private final int imageRes;

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * A resource id of 0 means none; each constant here passes both an image and a colour.
     */
    public boolean hasImage() {
        return imageRes != 0;
    }
    public boolean hasColor() {
        return colorRes != 0;
    }

    public int getColorRes() {
        return colorRes;
    }
}
