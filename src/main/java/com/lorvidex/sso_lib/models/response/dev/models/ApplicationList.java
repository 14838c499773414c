/*
 * A list of strings given its own type so that Gson uses the deserializer named on the class for
 * it. Each constructor passes straight through to the matching ArrayList constructor.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;

import com.lorvidex.sso_lib.models.response.dev.parse.ApplicationListDeserializer;

import java.util.ArrayList;
import java.util.Collection;


@JsonAdapter(ApplicationListDeserializer.class)
public class ApplicationList extends ArrayList<String> {

	private static final long serialVersionUID = 1466168049596323089L;

	public ApplicationList() {
		super();
	}
	public ApplicationList(Collection<? extends String> collection) {
		super(collection);
	}
	public ApplicationList(int capacity) {
		super(capacity);
	}

}
