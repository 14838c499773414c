/*
 * A newsletter category whose id and name Gson reads from the keys "categoryId" and
 * "categoryName".
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

/**
 * A newsletter category.
 */
public class Category
{
	@SerializedName("categoryId")
	private String categoryId;

	@SerializedName("categoryName")
	private String categoryName;

	public String getCategoryId()
	{
		return categoryId;
	}

	public String getCategoryName()
	{
		return categoryName;
	}
}
