/*
 * One country entry of a product, matched by ProductModelVO.getCountry against a location's
 * country code while ignoring case. EventVO uses the name and the price separately: an entry with
 * a name but a null price shows the local name with the product's default price.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A product's name and price in one country (by country code).
 */
public class ProductModelCountryVO implements Parcelable {

    @SerializedName("code") public String code;
    @SerializedName("name") public String name;
    @SerializedName("price") public String price;

    public ProductModelCountryVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the parcel constructor: code, then name, then price.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(price);
    }

    protected ProductModelCountryVO(Parcel in) {
        code = in.readString();
        name = in.readString();
        price = in.readString();
    }

    public static final Creator<ProductModelCountryVO> CREATOR = new Creator<ProductModelCountryVO>() {
        @Override
        public ProductModelCountryVO createFromParcel(Parcel source) {
            return new ProductModelCountryVO(source);
        }

        @Override
        public ProductModelCountryVO[] newArray(int size) {
            return new ProductModelCountryVO[size];
        }
    };
}
