/*
 * Read-only newsletter subscription entry filled by Gson, with the subscribed flag converted by
 * the adapter named on its field.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.parse.YesNoBooleanAdapter;


public class Subscription  {

	/**
	 * The ids have no initializer, so as primitives they read 0 when their keys are absent.
	 */
	@SerializedName("categoryId") private int mCategoryId;
	@SerializedName("newsletterTypeId") private int mNewsletterTypeId;
	@JsonAdapter(YesNoBooleanAdapter.class)
	@SerializedName("subscribedFlag") private boolean mSubscribed;
	/**
	 * This is the only field with a default, so an absent key gives an empty string.
	 */
	@SerializedName("newsletterTypeName") private String mNewsLetterTypeName = "";
	
	public int getCategoryId() {
		return mCategoryId;
	}
	public int getNewsletterTypeId() {
		return mNewsletterTypeId;
	}
	/**
	 * Returns the raw flag, which is false both when the JSON said so and when the key was
	 * missing.
	 */
	public boolean getSubscribedFlag() {
		return mSubscribed;
	}
	public String getNewsLetterTypeName() {
		return mNewsLetterTypeName;
	}
	@Override
	public String toString() {
		return "Subscription [categoryId=" + mCategoryId + ", newsletterTypeId=" + mNewsletterTypeId + ", subscribed=" + mSubscribed + ", newsLetterTypeName=" + mNewsLetterTypeName + "]";
	}

	

}
