/*
 * Holds the parsed reply of an authentication-details call: a status read from the conditionCode
 * key, a list of name/value condition parameters, and nested social and SCV objects. fromJson is
 * the entry point. It uses a plain Gson because the status and parameter list carry their own
 * field adapters, and Gson maps the nested objects reflectively. Every field starts with a
 * non-null default, so a key missing from the JSON leaves the NONE status, an empty list or an
 * empty nested model. passwordExists reads one flag from the parsed parameters.
 */
package com.lorvidex.sso_lib.models.response.dev;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.models.AuthStatus;
import com.lorvidex.sso_lib.models.ParameterModel;
import com.lorvidex.sso_lib.models.response.dev.models.SCVModel;
import com.lorvidex.sso_lib.models.response.dev.models.SocialModel;
import com.lorvidex.sso_lib.models.response.dev.parse.AuthStatusAdapter;
import com.lorvidex.sso_lib.models.response.dev.parse.ConditionParameterListAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;

public class AuthDetailsResponseModel {

	//---------------------------------------------------------------------
	// Consts
	//---------------------------------------------------------------------

	private static final String PWD_EXISTS = "pwd_exists";
	/**
	 * Compared case-sensitively, so a value of y or YES reads as no password.
	 */
	private static final String Y = "Y";

	//---------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------

	@JsonAdapter(AuthStatusAdapter.class)
	@SerializedName("conditionCode")
	private AuthStatus mAuthStatus = AuthStatus.NONE;

	@JsonAdapter(ConditionParameterListAdapter.class)
	@SerializedName("conditionCodeParameter")
	private ArrayList<ParameterModel> mConditionParameters = new ArrayList<ParameterModel>();

	@SerializedName("social")
	private SocialModel mSocialModel = new SocialModel();

	@SerializedName("scv")
	private SCVModel mScvModel = new SCVModel();

	//---------------------------------------------------------------------
	// Getters and Setters
	//---------------------------------------------------------------------

	public AuthStatus getAuthStatus() {
		return mAuthStatus;
	}

	public ArrayList<ParameterModel> getConditionCodeParameters() {
		return mConditionParameters;
	}

	public SocialModel getSocial() {
		return mSocialModel;
	}

	public SCVModel getSCV() {
		return mScvModel;
	}

	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------

	public boolean passwordExists() {
		// The null check covers a parse that leaves the field null. Only the first parameter named
		// pwd_exists counts: for [pwd_exists=N, pwd_exists=Y] the loop returns false at the first
		// entry.
		if (mConditionParameters != null && !mConditionParameters.isEmpty()) {
			for (ParameterModel parameterModel : mConditionParameters) {
				if (PWD_EXISTS.equals(parameterModel.getName())) {
					return Y.equals(parameterModel.getValue());
				}
			}
		}
		return false;
	}

	//---------------------------------------------------------------------
	// Overrides
	//---------------------------------------------------------------------

	@Override
	public String toString() {
		return "AuthDetailsResponseModel [authStatus=" + mAuthStatus + ", conditionParameters=" + mConditionParameters + ", socialModel=" + mSocialModel + ", scvModel=" + mScvModel + "]";
	}

	//---------------------------------------------------------------------
	// Static Methods
	//---------------------------------------------------------------------

	public static AuthDetailsResponseModel fromJson(final String json) {
		try {
			final Gson deserializer = new Gson();
			// Null input skips Gson and gives null here, as does any input Gson maps to null.
			// Class.cast passes null through, so both cases reach the default below.
			final Object value = json == null ? null : deserializer.fromJson(new StringReader(json), (Type) AuthDetailsResponseModel.class);
			final AuthDetailsResponseModel object = AuthDetailsResponseModel.class.cast(value);
			if (object != null) {
				return object;
			}
		} catch (Exception e) {}

		// Reached for null results and for any exception from parsing, which the catch discards,
		// so callers never receive null.
		return new AuthDetailsResponseModel();
	}
}
