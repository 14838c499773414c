/*
 * Builds the attributes of a create-and-link account request: the constructor fills in action
 * type, email, site country and a fixed minimum-age confirmation, and a social token can be added
 * later.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.model.Model;


public class CreateAndLinkAccountRequestModel extends Model {

	public enum ActionType {
		FULL, LIGHT
	};

	private static final String ACTION_TYPE = "actionType";
	private static final String SCV_ACCESS_TOKEN = "oauthToken";
	private static final String LIGHT_ACTION_TYPE = "LIGHT_REGISTRATION";
	private static final String FULL_ACTION_TYPE = "REGISTRATION";
	private static final String EMAIL = "email";
	private static final String COUNTRY_OF_SITE = "countryOfSite";
	private static final String MIN_AGE_CONFIRMATION = "minAgeConfirmation";

	public CreateAndLinkAccountRequestModel(ActionType actionType, String emailAddress, String countryOfSite) {
		// FULL maps to the registration string; every other value, null included, maps to the
		// light registration string.
		mAttributes.put(ACTION_TYPE,
				actionType == ActionType.FULL ? FULL_ACTION_TYPE : LIGHT_ACTION_TYPE);
		mAttributes.put(EMAIL, emailAddress);
		mAttributes.put(COUNTRY_OF_SITE, countryOfSite);
		mAttributes.put(MIN_AGE_CONFIRMATION, "Y");
	}

	public void setSocialToken(String socialToken) {
		mAttributes.put(SCV_ACCESS_TOKEN, socialToken);
	}

	public ActionType getActionType() {
		// Any stored value other than the full registration string reads back as LIGHT.
		if (mAttributes.get(ACTION_TYPE).equals(FULL_ACTION_TYPE))
			return ActionType.FULL;
		else
			return ActionType.LIGHT;
	}

}
