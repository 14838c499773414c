/*
 * Carries the server's initial response, a time string plus a nested version record, which Gson
 * fills from the "time" and "versions" keys. It can be passed between Android components as a
 * Parcelable. The parcel constructor reads the fields back in the same order that writeToParcel
 * wrote them.
 */
package com.lorvidex.confirmed.data.vo.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppInitVO implements Parcelable {
    @SerializedName("time") public String serverTime;
    @SerializedName("versions") public AppVersionVO versionVO;

    @Override
    public String toString() {
        return "AppInitVO{" +
            "serverTime='" + serverTime + '\'' +
            ", versionVO='" + versionVO + '\'' +
            '}';
    }

    public AppInitVO()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The order of writes here is the wire format that the protected Parcel constructor reads
     * back, so any field added here must be added at the same position there.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(serverTime);
        // writeParcelable records the nested object's class, or a null marker, so a missing
        // version record comes back as null rather than failing.
        out.writeParcelable(versionVO, flags);
    }

    public static final Parcelable.Creator<AppInitVO> CREATOR = new Parcelable.Creator<AppInitVO>()
    {
        @Override
        public AppInitVO createFromParcel(Parcel in)
        {
            return new AppInitVO(in);
        }

        @Override
        public AppInitVO[] newArray(int size)
        {
            return new AppInitVO[size];
        }
    };

    protected AppInitVO(Parcel in)
    {
        serverTime = in.readString();
        // The AppVersionVO class loader is passed so the nested record's CREATOR can be found when
        // it is unparcelled.
        versionVO = in.readParcelable(AppVersionVO.class.getClassLoader());
    }
}
