/*
 * Holds a category id and name read from JSON and lets the pair travel through an Android Parcel.
 * The id is read with the integer helper but kept as a string, and both fields start as empty
 * strings.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.interfaces.JSONNable;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.sso_lib.utils.Util;


import org.json.JSONException;
import org.json.JSONObject;

public class CategoryModel implements JSONNable, Parcelable {

    private static final String CATEGORY_ID = "categoryId";
    private static final String CATEGORY_NAME = "categoryName";
    private String categoryId = "";
    private String categoryName = "";

    @Override
    public void fromJson(String data) {

        try {
            // A JSONException lands in the catch, which resets both fields to empty strings,
            // including any value already set earlier in this call.
            JSONObject json = new JSONObject(data);
            categoryName = Util.getStringAttribute(json, CATEGORY_NAME);
            categoryId = Util.getIntAttribute(json, CATEGORY_ID);
        } catch (JSONException exception) {
            //
            // Reset attribute values when parsing fails.
            //
            categoryId = "";
            categoryName = "";
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // createFromParcel reads in this same order, id then name; changing one order without the
        // other swaps the fields.
        dest.writeString(categoryId);
        dest.writeString(categoryName);
    }

    public static final Parcelable.Creator<CategoryModel> CREATOR
            = new Parcelable.Creator<CategoryModel>() {

        public final CategoryModel createFromParcel(Parcel parcel) {
            CategoryModel categoryModel = new CategoryModel();

            categoryModel.categoryId = parcel.readString();
            categoryModel.categoryName = parcel.readString();

            return categoryModel;
        }

        public final CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

}
