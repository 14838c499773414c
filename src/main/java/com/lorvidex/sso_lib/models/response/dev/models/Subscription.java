package com.lorvidex.sso_lib.models.response.dev.models;

import com.lorvidex.sso_lib.models.response.dev.parse.YesNoBooleanAdapter;

import o.FieldKey;
import o.ValueAdapter;

public class Subscription  {

	/**
	 * Both ids have no explicit default, so they stay 0 until assigned, unlike CategoryModel's -1.
	 */
	@FieldKey(name = "categoryId") private int mCategoryId;
	@FieldKey(name = "newsletterTypeId") private int mNewsletterTypeId;
	@ValueAdapter(adapter = YesNoBooleanAdapter.class)
	@FieldKey(name = "subscribedFlag") private boolean mSubscribed;
	@FieldKey(name = "newsletterTypeName") private String mNewsLetterTypeName = "";
	
	public int getCategoryId() {
		return mCategoryId;
	}
	public int getNewsletterTypeId() {
		return mNewsletterTypeId;
	}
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
