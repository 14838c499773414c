/*
 * Holds the app version strings published for iOS and Android, mapped by Gson from the "iOS" and
 * "android" keys. It is parcelled as a nested part of the init response.
 */
package com.lorvidex.confirmed.data.vo.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppVersionVO implements Parcelable {
    @SerializedName("iOS") public String iOSAppVersion;
    @SerializedName("android") public String androidAppVersion;


    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Both strings are written in a fixed order, iOS then Android, which the Parcel constructor
     * below must mirror. Null strings round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(iOSAppVersion);
        out.writeString(androidAppVersion);
    }

    public static final Parcelable.Creator<AppVersionVO> CREATOR = new Parcelable.Creator<AppVersionVO>()
    {
        @Override
        public AppVersionVO createFromParcel(Parcel in)
        {
            return new AppVersionVO(in);
        }

        @Override
        public AppVersionVO[] newArray(int size)
        {
            return new AppVersionVO[size];
        }
    };

    protected AppVersionVO(Parcel in)
    {
        iOSAppVersion = in.readString();
        androidAppVersion = in.readString();
    }

    public AppVersionVO()
    {
    }
}
