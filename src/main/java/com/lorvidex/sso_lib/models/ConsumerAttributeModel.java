/*
 * Name/value pair set once in the constructor, which writes itself as a two-key JSON object built
 * fresh rather than from the base attribute map.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.model.Model;


import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerAttributeModel extends Model {

	private static final String ATTRIBUTE_VALUE = "attributeValue";
	private static final String ATTRIBUTE_NAME = "attributeName";

	private String attributeName;
	private String attributeValue;

	public ConsumerAttributeModel(String attributeName, String attributeValue) {
		this.attributeName = attributeName;
		this.attributeValue = attributeValue;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public String getAttributeName() {
		return attributeName;
	}

	@Override
	public JSONObject asJson() throws JSONException {

		JSONObject jsonObject = new JSONObject();

		// org.json's put removes a key when given null, so a null name or value is simply absent
		// from the output.
		jsonObject.put(ATTRIBUTE_VALUE, this.getAttributeValue());
		jsonObject.put(ATTRIBUTE_NAME, this.getAttributeName());

		return jsonObject;

	}
}
