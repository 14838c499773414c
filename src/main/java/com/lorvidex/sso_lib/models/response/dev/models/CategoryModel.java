package com.lorvidex.sso_lib.models.response.dev.models;

import o.FieldKey;

public class CategoryModel {
	/**
	 * Starts at -1, so an unassigned category id stays negative, unlike Subscription's id, which
	 * defaults to 0.
	 */
	@FieldKey(name = "categoryId") private int mCategoryId = -1;
	@FieldKey(name = "categoryName") private String mCategoryName = "";

	public int getCategoryId() {
		return mCategoryId;
	}
	public String getCategoryName() {
		return mCategoryName;
	}

	@Override
	public String toString() {
		return "CategoryModel [categoryId=" + mCategoryId + ", categoryName=" + mCategoryName + "]";
	}

}
