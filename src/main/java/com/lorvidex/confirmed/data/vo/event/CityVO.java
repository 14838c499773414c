/*
 * Holds a city record, with its id, name, description, nested country and timezone, mapped by Gson
 * from the same-named keys. It is passed between Android components as a Parcelable whose five
 * fields are written and read in matching order.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.vo.CountryVO;

import com.google.gson.annotations.SerializedName;

public class CityVO implements Parcelable {
    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("description") public String description;
    @SerializedName("country") public CountryVO country;
    @SerializedName("timezone") public String timezone;

    /**
     * Only the name is set here, so the id, description, country and timezone all start as null.
     */
    public CityVO(String name)
    {
        this.name = name;
    }

    @Override
    public String toString() {
        // Concatenates country directly, so a null country prints as "null".
        return "CityVO{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", description='" + description + '\'' +
            ", country='" + country + '\'' +
            ", timezone='" + timezone + '\'' +
            '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Fields are written in the order id, name, description, country, timezone, and the Parcel
     * constructor must read them in that order. The country is written with flags 0 rather than
     * the flags this method received.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(id);
        out.writeString(name);
        out.writeString(description);
        out.writeParcelable(country, 0);
        out.writeString(timezone);
    }

    public static final Parcelable.Creator<CityVO> CREATOR = new Parcelable.Creator<CityVO>()
    {
        @Override
        public CityVO createFromParcel(Parcel in)
        {
            return new CityVO(in);
        }

        @Override
        public CityVO[] newArray(int size)
        {
            return new CityVO[size];
        }
    };

    protected CityVO(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // The CountryVO class loader lets the nested country, or a null marker, be read back.
        country = in.readParcelable(CountryVO.class.getClassLoader());
        timezone = in.readString();
    }
}
