/*
 * Holds consent settings that Gson maps from the JSON key parameter as a list of name and value
 * maps, and looks values up by name. Each getter passes a fixed key to getValueByName, which scans
 * the list in order and returns the first matching value or null. getLanguage also lowercases its
 * result. The list is written to and read from a Parcel as a generic list, so the maps must hold
 * only types a Parcel can write.
 */
package com.lorvidex.confirmed.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ConsentVO implements Parcelable {

    public static final String LANGUAGE = "language";
    public static final String COUNTRY = "isoA2Code";
    public static final String LEGAL_ENTITY = "legalentitycode";
    public static final String CONSENT_LEVEL_1 = "ConsentLevel1";
    public static final String CONSENT_LEVEL_2 = "ConsentLevel2";
    public static final String CONSENT_LEVEL_3 = "ConsentLevel3";

    @SerializedName("parameter")
    public List<Map> parameters;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(parameters);
    }

    public ConsentVO() {
    }

    /**
     * Starts from a fresh list because readList appends into the list it is given rather than
     * creating one.
     */
    protected ConsentVO(Parcel in) {
        parameters = new ArrayList<>();
        in.readList(parameters, Map.class.getClassLoader());
    }

    public static final Creator<ConsentVO> CREATOR = new Creator<ConsentVO>() {
        @Override
        public ConsentVO createFromParcel(Parcel source) {
            return new ConsentVO(source);
        }

        @Override
        public ConsentVO[] newArray(int size) {
            return new ConsentVO[size];
        }
    };

    public String getConsentLevel1() {
        return getValueByName(CONSENT_LEVEL_1);
    }

    public String getConsentLevel2() {
        return getValueByName(CONSENT_LEVEL_2);
    }

    public String getConsentLevel3() {
        return getValueByName(CONSENT_LEVEL_3);
    }

    public String getLanguage() {
        String language = getValueByName(LANGUAGE);
        // For example, a stored value of EN becomes en, and a missing key stays null instead of
        // throwing.
        return language == null ? null : language.toLowerCase();
    }

    public String getCountry() {
        return getValueByName(COUNTRY);
    }

    public String getLegalEntity() {
        return getValueByName(LEGAL_ENTITY);
    }

    /**
     * Utility method in order to find a parameter by its name.
     */
    private String getValueByName(String name) {
        // The scan runs in list order, so when names are duplicated the earliest entry wins. The
        // matched value is cast to String.
        for (int i = 0; i < parameters.size(); i++) {
            Map m = parameters.get(i);
            if (m.get("name").equals(name)) {
                return (String) m.get("value");
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ConsentVO{" +
            "language='" + getLanguage() + '\'' +
            ", isoA2Code='" + getCountry() + '\'' +
            ", legalentitycode='" + getLegalEntity() + '\'' +
            '}';
    }
}
