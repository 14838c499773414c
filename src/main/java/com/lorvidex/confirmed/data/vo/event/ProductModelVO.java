/*
 * The released product as Gson parses it from an event, carried through Parcels along with the
 * event. EventVO reads its default name and price when no country entry matches. It uses its
 * images for the gallery, and prefers thumbs over images for list thumbnails.
 */
package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The product an event releases: its default name and price, description, bullet points, images
 * and per-country names and prices.
 */
public class ProductModelVO implements Parcelable {

    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("price") public String price;
    @SerializedName("description") public String description;
    /**
     * The lists start empty, so a response that leaves a key out still gives an empty list rather
     * than null. This works because Gson keeps the values set by the no-arg constructor for absent
     * keys.
     */
    @SerializedName("bullet_points") public ArrayList<String> bullets = new ArrayList<>();
    @SerializedName("images") public ArrayList<String> images = new ArrayList<>();
    @SerializedName("countries") public ArrayList<ProductModelCountryVO> countries = new ArrayList<>();
    /** Thumbnail URLs made from images when the event list loads (not sent by the server). */
    public transient ArrayList<String> thumbs;

    public ProductModelVO() {
    }

    /** The entry for the country code, or null. */
    public ProductModelCountryVO getCountry(String code) {
        if (countries != null && code != null) {
            for (ProductModelCountryVO country : countries) {
                // Comparing from the given code ignores case, so "de" finds an entry coded "DE".
                // Entries with a null code never match, and the first match wins.
                if (code.equalsIgnoreCase(country.code)) {
                    return country;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // thumbs is not written, so an unparceled copy has null thumbs, and
        // EventVO.getProductThumbs then falls back to images.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(description);
        dest.writeStringList(bullets);
        dest.writeStringList(images);
        dest.writeTypedList(countries);
    }

    protected ProductModelVO(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        description = in.readString();
        bullets = in.createStringArrayList();
        images = in.createStringArrayList();
        countries = in.createTypedArrayList(ProductModelCountryVO.CREATOR);
    }

    public static final Creator<ProductModelVO> CREATOR = new Creator<ProductModelVO>() {
        @Override
        public ProductModelVO createFromParcel(Parcel source) {
            return new ProductModelVO(source);
        }

        @Override
        public ProductModelVO[] newArray(int size) {
            return new ProductModelVO[size];
        }
    };
}
