/*
 * Read-only name and value pair filled by Gson. Neither field has an initializer, so a key missing
 * from the JSON leaves its getter returning null.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.SerializedName;


public class ConsumerAttribute {

	@SerializedName("attributeName") private String mAttributeName;
	@SerializedName("attributeValue") private String mAttributeValue;

	public String getAttributeName() {
		return mAttributeName;
	}

	public String getAttributeValue() {
		return mAttributeValue;
	}

	@Override
	public String toString() {
		return "ConsumerAttribute [attributeName=" + mAttributeName + ", attributeValue=" + mAttributeValue + "]";
	}

}
