package com.lorvidex.sso_lib.models.response.dev;

import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.lorvidex.sso_lib.models.response.dev.models.ParameterModel;
import com.lorvidex.sso_lib.models.response.dev.parse.ApplicationListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterListAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import o.lC;
import o.lD;
import o.lN;
import o.ll;
import o.lm;
import o.md;

/**
 * Reply whose conditionCode is kept as a raw String rather than an enum. It also holds the
 * application list and condition parameters, all starting non-null.
 */
public class CreateAccountResponseModel {

	//---------------------------------------------------------------------
	// Member Variables
	//---------------------------------------------------------------------

	@lD(a = "conditionCode")
	private String mConditionCode = "";

	@lD(a = "listOfApplications")
	private ApplicationList mListOfApplications = new ApplicationList();

	@lC(a = ConditionParameterListAdapter.class)
	@lD(a = "conditionCodeParameter")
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
		// Never returns null. Null input, a parsing exception or a null result each yield a new
		// default instance with an empty conditionCode and empty lists.
		try {
			final lm jdb = new lm();
			// The registration is made on jdb before jdb.a() is called, and only the ll returned
			// by that call parses below.
			jdb.a(new md<ApplicationList>(){}.getType(), new ApplicationListDeserializer());

			final ll deserializer = jdb.a();

			final Object value = json == null ? null : deserializer.a(new StringReader(json), (Type) CreateAccountResponseModel.class);
			final CreateAccountResponseModel object = (CreateAccountResponseModel) lN.b(CreateAccountResponseModel.class).cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {}

		return new CreateAccountResponseModel();
	}
}
