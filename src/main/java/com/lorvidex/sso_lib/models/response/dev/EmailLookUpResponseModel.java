/*
 * Parses an email lookup reply and derives values from its condition parameters. conditionCode
 * maps to an EmailAccountStatus through Gson's default enum handling, since no adapter is
 * attached. listOfApplications goes through the registered ApplicationListDeserializer, and the
 * parameters go through their field adapter. The account type, loyalty member id and eUCI
 * accessors each scan the parameters for the first entry with a given name and ignore any later
 * duplicates.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.ApplicationList;
import com.lorvidex.sso_lib.models.response.dev.models.EmailAccountStatus;
import com.lorvidex.sso_lib.models.response.EmailLookUpResponseModel.EmailAccountType;
import com.lorvidex.sso_lib.models.ParameterModel;
import com.lorvidex.sso_lib.models.response.dev.parse.ApplicationListDeserializer;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterListAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class EmailLookUpResponseModel {

	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------

	@SerializedName("conditionCode")
	private EmailAccountStatus mStatus = EmailAccountStatus.NONE;

	@SerializedName("listOfApplications")
	private ApplicationList mListOfApplications = new ApplicationList();

	@JsonAdapter(ConditionParameterListAdapter.class)
	@SerializedName("conditionCodeParameter")
	private ArrayList<ParameterModel> mConditionParameters = new ArrayList<ParameterModel>();

	//---------------------------------------------------------------------
	// Getters and Setters
	//---------------------------------------------------------------------

	public ArrayList<ParameterModel> getConditionCodeParameters() {
		return mConditionParameters;
	}

	/**
	 * ApplicationList is handed out as ArrayList<String>, which compiles only because
	 * ApplicationList is such a list.
	 */
	public ArrayList<String> getListOfApplications() {
		return mListOfApplications;
	}

	public EmailAccountStatus getEmailAccountStatus() {
		return mStatus;
	}

	/**
	 * Names and values match exactly. account_type=FULL gives FULL_ACCOUNT and LIGHT gives
	 * LIGHT_ACCOUNT. Any other value, such as full, keeps the loop scanning and ends at NONE if
	 * nothing later matches.
	 */
	public EmailAccountType getEmailAccountType() {
		for (ParameterModel pm : mConditionParameters) {
			if (pm.getName().equals("account_type")) {
				if (pm.getValue().equals("FULL")) {
					return EmailAccountType.FULL_ACCOUNT;
				}

				if (pm.getValue().equals("LIGHT")) {
					return EmailAccountType.LIGHT_ACCOUNT;
				}
			}
		}

		return EmailAccountType.NONE;
	}

	public String getLoyaltyMemberId() {
		for (ParameterModel pm : mConditionParameters) {
			if (pm.getName().equals("loyaltyMemberId")) {
				return pm.getValue();
			}
		}

		// Empty string, not null, when no loyaltyMemberId parameter exists.
		return "";
	}

	public String getEUCI() {
		if (mConditionParameters != null && !mConditionParameters.isEmpty()) {
			for (ParameterModel parameterModel : mConditionParameters) {
				if ("eUCI".equals(parameterModel.getName())) {
					return parameterModel.getValue();
				}
			}
		}

		return "";
	}

	public boolean hasEUCI() {
		String eUCI = getEUCI();
		// getEUCI gives an empty string when the name is missing but passes the matching
		// parameter's value through unchanged, so the null check covers a match whose value is
		// null.
		return !(eUCI == null || eUCI.length() == 0);
	}

	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------

	public static EmailLookUpResponseModel fromJson(final String json) {
		try {
			final GsonBuilder jdb = new GsonBuilder();
			jdb.registerTypeAdapter(new TypeToken<ApplicationList>(){}.getType(), new ApplicationListDeserializer());

			final Gson deserializer = jdb.create();

			final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) EmailLookUpResponseModel.class);
			final EmailLookUpResponseModel object = EmailLookUpResponseModel.class.cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {
		}

		// Fallback for null input, null results and any exception from parsing.
		return new EmailLookUpResponseModel();
	}

}
