/*
 * Describes one newsletter subscription with private fields mapped to JSON keys. It has plain
 * getters and fluent setters that return this, so a caller can chain
 * setNewsletterTypeId(...).setSubscribedFlag(...).
 */
package com.lorvidex.connect.model;

import com.lorvidex.connect.adapter.BooleanAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("newsletterTypeId")
    private String newsletterTypeId;

    @SerializedName("newsletterTypeName")
    private String newsletterTypeName;

    /**
     * The flag is a String in Java, but its JSON form passes through BooleanAdapter, so what the
     * getter returns depends on how that adapter reads and writes values.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("subscribedFlag")
    private String subscribedFlag;

    @SerializedName("categoryId")
    private String categoryId;

    public String getCategoryId() { return categoryId; }

    /**
     * Each setter stores its value unchecked, and null is accepted.
     */
    public Subscription setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getNewsletterTypeId() { return newsletterTypeId; }

    public Subscription setNewsletterTypeId(String newsletterTypeId) {
        this.newsletterTypeId = newsletterTypeId;
        return this;
    }

    public String getSubscribedFlag() { return subscribedFlag; }

    public Subscription setSubscribedFlag(String subscribedFlag) {
        this.subscribedFlag = subscribedFlag;
        return this;
    }

    public String getNewsletterTypeName() { return newsletterTypeName; }

    public Subscription setNewsletterTypeName(String newsletterTypeName) {
        this.newsletterTypeName = newsletterTypeName;
        return this;
    }
}
