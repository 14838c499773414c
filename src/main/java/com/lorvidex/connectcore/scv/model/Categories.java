/*
 * Collects Category entries under the JSON key "Category"; the list starts empty, and add appends
 * in call order.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Categories
{
	@SerializedName("Category")
	public List<Category> consents = new ArrayList<>();

	@SuppressWarnings("unused")
	public void add(Category category)
	{
		consents.add(category);
	}
}
