/*
 * Parses the reply of an account-creation call into a condition code string, a list of
 * applications and a list of condition parameters. fromJson registers ApplicationListDeserializer
 * on a GsonBuilder, so the field declared as ApplicationList is read through it. The parameter
 * list uses its own field adapter. Keys absent from the JSON leave the empty defaults in place.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.lorvidex.sso_lib.models.ParameterModel;
import com.lorvidex.sso_lib.models.response.dev.parse.ApplicationListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterListAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class CreateAccountResponseModel {

	//---------------------------------------------------------------------
	// Member Variables
	//---------------------------------------------------------------------

	@SerializedName("conditionCode")
	private String mConditionCode = "";

	@SerializedName("listOfApplications")
	private ApplicationList mListOfApplications = new ApplicationList();

	@JsonAdapter(ConditionParameterListAdapter.class)
	@SerializedName("conditionCodeParameter")
	private ArrayList<ParameterModel> mConditionParameters = new ArrayList<ParameterModel>();

	//---------------------------------------------------------------------
	// Getters and Setters
	//---------------------------------------------------------------------

	public String getConditionCode() {
		return mConditionCode;
	}

	public ApplicationList getListOfApplications() {
		return mListOfApplications;
	}

	public ArrayList<ParameterModel> getConditionParameters() {
		return mConditionParameters;
	}

	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------

	public static CreateAccountResponseModel fromJson(final String json) {
		try {
			final GsonBuilder jdb = new GsonBuilder();
			// The empty anonymous TypeToken subclass captures ApplicationList as the lookup key.
			// Gson applies the deserializer only to values declared with exactly that type.
			jdb.registerTypeAdapter(new TypeToken<ApplicationList>(){}.getType(), new ApplicationListDeserializer());

			final Gson deserializer = jdb.create();

			final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) CreateAccountResponseModel.class);
			final CreateAccountResponseModel object = CreateAccountResponseModel.class.cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {}

		// Returned for null JSON, for input Gson maps to null, and after any parse exception, so
		// the caller gets a non-null object holding its default field values.
		return new CreateAccountResponseModel();
	}
}
