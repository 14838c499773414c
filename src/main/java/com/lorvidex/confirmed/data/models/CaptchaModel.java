/*
 * Holds a captcha token and a list of image strings and passes them between Android components as
 * a Parcelable. The token is written first and then the list, and both are read back in that same
 * order through CREATOR.
 */
package com.lorvidex.confirmed.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class CaptchaModel implements Parcelable {
    private String token;
    private List<String> images;

    //region ================== Setters ==================

    public void setToken(final String token) { this.token = token; }
    public void setImages(final List<String> images) { this.images = images; }

    //endregion

    //region ================== Getters ==================

    public String getToken() { return token; }
    /**
     * A null list is replaced by an immutable empty list, and that list is kept. Callers never get
     * null but cannot add to the result, and once it has been replaced the parcel carries an empty
     * list instead of null.
     */
    public List<String> getImages() {
        if (images == null) {
            images = Collections.emptyList();
        }
        return images;
    }

    //endregion

    //region ================== Parcelable ==================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.token);
        dest.writeStringList(this.images);
    }

    public CaptchaModel() {
    }

    protected CaptchaModel(final Parcel in) {
        this.token = in.readString();
        this.images = in.createStringArrayList();
    }

    public static final Creator<CaptchaModel> CREATOR = new Creator<CaptchaModel>() {
        @Override
        public CaptchaModel createFromParcel(final Parcel source) { return new CaptchaModel(source); }

        @Override
        public CaptchaModel[] newArray(final int size) { return new CaptchaModel[size]; }
    };

    //endregion
}
