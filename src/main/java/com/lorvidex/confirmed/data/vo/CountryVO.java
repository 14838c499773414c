/*
 * Describes a country with its codes, minimum age, legal entity and a metric. It also holds a map
 * of URLs keyed by id and a list of provinces, which in turn hold cities. Gson fills the fields
 * from JSON keys, and Parcel support copies all of them so the object can be passed between
 * Android components. getUrlById, getProvinceById and getCityById each return null when nothing
 * matches.
 */
package com.lorvidex.confirmed.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.user.DomicileVO;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class CountryVO implements Parcelable {

    public int id;
    public String name;
    public String code;
    @SerializedName("minimum_age")
    public int minimumAge;
    @SerializedName("legal_entity")
    public String legalEntity;
    @SerializedName("isd_code")
    public String isdCode;
    /**
     * Filled from the JSON key metricId, but it holds a whole MetricVO object.
     */
    @SerializedName("metricId")
    public MetricVO metric;
    @SerializedName("validator_id")
    public String validatorId;
    @SerializedName("urls")
    public HashMap<String, String> urls;
    @SerializedName("provinces")
    public ArrayList<DomicileVO> provinces;


    /**
     * Returns null both when the URL map is absent and when it has no entry for urlId.
     */
    public String getUrlById(String urlId) {
        String value = null;
        if (urls != null) {
            value = urls.get(urlId);
        }
        return value;
    }

    @Override
    public String toString() {
        return "CountryVO{" +
            "name='" + name + '\'' +
            ", isdCode='" + isdCode + '\'' +
            ", code='" + code + '\'' +
            '}';
    }

    public CountryVO(String name, String isdCode, String code) {
        this.name = name;
        this.isdCode = isdCode;
        this.code = code;
    }

    public CountryVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeInt(this.minimumAge);
        dest.writeString(this.legalEntity);
        dest.writeString(this.isdCode);
        dest.writeParcelable(this.metric, flags);
        dest.writeString(this.validatorId);
        // The HashMap goes through Java serialization, so the reader must cast readSerializable
        // back to the same map type. Keep this field order identical in the Parcel constructor.
        dest.writeSerializable(this.urls);
        dest.writeTypedList(this.provinces);
    }

    protected CountryVO(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.minimumAge = in.readInt();
        this.legalEntity = in.readString();
        this.isdCode = in.readString();
        this.metric = in.readParcelable(MetricVO.class.getClassLoader());
        this.validatorId = in.readString();
        this.urls = (HashMap<String, String>) in.readSerializable();
        this.provinces = in.createTypedArrayList(DomicileVO.CREATOR);
    }

    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel source) {
            return new CountryVO(source);
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };

    /**
     * Returns the first province whose id matches, or null when none does or the list is absent.
     */
    public DomicileVO getProvinceById(int id) {
        if (provinces == null) {
            return null;
        }
        for (DomicileVO province : provinces) {
            if (province.id == id) {
                return province;
            }
        }
        return null;
    }

    /**
     * Finds the province with the matching id, then searches that province's cities for the city
     * id. For example, provinceId 3 with cityId 7 returns city 7 only if it sits under province 3,
     * and otherwise null.
     */
    public DomicileVO getCityById(int provinceId, int cityId) {
        for (DomicileVO province : provinces) {
            if (province.id == provinceId) {
                for (DomicileVO city : province.cities) {
                    if (city.id == cityId) {
                        return city;
                    }
                }
            }
        }
        return null;
    }
}
