package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the join / update-join calls: the chosen location and size, and the tag id when given.
 */
public class JoinedEventRequestVO implements Parcelable {

    @SerializedName("location_id") public int locationId;
    @SerializedName("size_id") public int sizeId;
    @SerializedName("giictag_id") public String giictagId;

    public JoinedEventRequestVO(int locationId, int sizeId, String giictagId) {
        this.locationId = locationId;
        this.sizeId = sizeId;
        this.giictagId = giictagId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationId);
        dest.writeInt(sizeId);
        dest.writeString(giictagId);
    }

    protected JoinedEventRequestVO(Parcel in) {
        locationId = in.readInt();
        sizeId = in.readInt();
        giictagId = in.readString();
    }

    public static final Creator<JoinedEventRequestVO> CREATOR = new Creator<JoinedEventRequestVO>() {
        @Override
        public JoinedEventRequestVO createFromParcel(Parcel source) {
            return new JoinedEventRequestVO(source);
        }

        @Override
        public JoinedEventRequestVO[] newArray(int size) {
            return new JoinedEventRequestVO[size];
        }
    };
}
