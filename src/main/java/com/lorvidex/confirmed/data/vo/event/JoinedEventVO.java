package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's sign-up for one event: the chosen location and size, and the claim once there is one.
 */
public class JoinedEventVO implements Parcelable {

    @SerializedName("event_id") public int id;
    @SerializedName("location_id") public int locationId;
    @SerializedName("size_id") public int sizeId;
    @SerializedName("claim") public ClaimVO claim;

    public JoinedEventVO() {
    }

    public ClaimVO getClaim() {
        return claim;
    }

    /** Takes the new claim when there was none, else merges it into the held one. */
    public void mergeClaimFrom(ClaimVO newClaim) {
        if (claim == null) {
            claim = newClaim;
        } else {
            claim.mergeFrom(newClaim);
        }
    }

    /** A socket claim update: the claim's new status and token. */
    public void updateClaim(String status, String token) {
        if (claim != null) {
            claim.status = status;
            claim.token = token;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(locationId);
        dest.writeInt(sizeId);
        dest.writeParcelable(claim, flags);
    }

    protected JoinedEventVO(Parcel in) {
        id = in.readInt();
        locationId = in.readInt();
        sizeId = in.readInt();
        claim = in.readParcelable(ClaimVO.class.getClassLoader());
    }

    public static final Creator<JoinedEventVO> CREATOR = new Creator<JoinedEventVO>() {
        @Override
        public JoinedEventVO createFromParcel(Parcel source) {
            return new JoinedEventVO(source);
        }

        @Override
        public JoinedEventVO[] newArray(int size) {
            return new JoinedEventVO[size];
        }
    };
}
