/*
 * Holds one newsletter subscription as four strings: category, newsletter type id, type name and a
 * subscribed flag. An instance is built by a constructor, from JSON through fromJson, or from a
 * Parcel through CREATOR. writeToParcel and CREATOR must handle the fields in the same order, or
 * values come back in the wrong fields after a round trip. Only the subscribed flag has a setter.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.interfaces.JSONNable;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.sso_lib.utils.Util;


import org.json.JSONException;
import org.json.JSONObject;

public class Subscription implements JSONNable, Parcelable {
    private String categoryId = "";
    private String newsletterTypeId = "";
    private String subscribedFlag = "";
    private String newsLetterTypeName = "";
    private static final String CATEGORY_ID = "categoryId";
    private static final String NEWSLETTER_TYPE_ID = "newsletterTypeId";
    private static final String SUBSCRIBED_FLAG = "subscribedFlag";
    private static final String NEWSLETTER_TYPE_NAME = "newsletterTypeName";

    public Subscription() {

    }

    /**
     * Stores the arguments as given; a null argument is not replaced by "".
     */
    public Subscription(String categoryId, String newsLetterTypeId, String subscribedFlag, String newsLetterTypeName) {
        this.categoryId = categoryId;
        this.newsletterTypeId = newsLetterTypeId;
        this.subscribedFlag = subscribedFlag;
        this.newsLetterTypeName = newsLetterTypeName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getNewsletterTypeId() {
        return newsletterTypeId;
    }

    public String getSubscribedFlag() {
        return subscribedFlag;
    }

    public String getNewsLetterTypeName() {
        return newsLetterTypeName;
    }

    public void setSubscribedFlag(String subscribedFlag) {
        this.subscribedFlag = subscribedFlag;
    }

    @Override
    public void fromJson(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Ids are read with the int helper but are kept as strings.
            categoryId = Util.getIntAttribute(jsonObject, CATEGORY_ID);
            newsletterTypeId = Util.getIntAttribute(jsonObject, NEWSLETTER_TYPE_ID);
            subscribedFlag = Util.getStringAttribute(jsonObject, SUBSCRIBED_FLAG);
            newsLetterTypeName = Util.getStringAttribute(jsonObject, NEWSLETTER_TYPE_NAME);
        } catch (JSONException e) {
            // A parse failure blanks all four fields, including any that were already read.
            categoryId = "";
            newsletterTypeId = "";
            subscribedFlag = "";
            newsLetterTypeName = "";
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is category, type id, flag, then name, which is the order
        // createFromParcel reads them in; changing one order without the other swaps values
        // without any error.
        parcel.writeString(categoryId);
        parcel.writeString(newsletterTypeId);
        parcel.writeString(subscribedFlag);
        parcel.writeString(newsLetterTypeName);
    }

    public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator<Subscription>() {
        public Subscription createFromParcel(Parcel parcel) {
            // Starts from the no-argument constructor and sets the private fields directly, which
            // the nested anonymous class can do inside Subscription.
            Subscription subscription = new Subscription();
            subscription.categoryId = parcel.readString();
            subscription.newsletterTypeId = parcel.readString();
            subscription.subscribedFlag = parcel.readString();
            subscription.newsLetterTypeName = parcel.readString();

            return subscription;
        }

        // Parcelable.Creator needs this to allocate an array of the requested size; every entry
        // starts as null.
        public Subscription[] newArray(int i) {

            return new Subscription[i];
        }
    };
}
