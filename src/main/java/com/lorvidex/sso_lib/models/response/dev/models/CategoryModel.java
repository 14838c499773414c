/*
 * Read-only category id and name, filled by Gson from JSON. There are no setters, and absent keys
 * leave the id at -1 and the name empty.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.SerializedName;


public class CategoryModel {
	@SerializedName("categoryId") private int mCategoryId = -1;
	@SerializedName("categoryName") private String mCategoryName = "";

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
