/*
 * Holds one address as string attributes keyed by JSON field names, plus a separate list of phone
 * models, and converts it to and from JSON. Getters and setters read and write the attribute map
 * inherited from Model. The phone list lives outside that map and is written as a nested object.
 * fromJson walks a fixed list of keys, and checkMandatoryFields enforces which fields each action
 * needs.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;

import com.lorvidex.scv.common.exception.MandatoryFieldException;
import com.lorvidex.sso_lib.utils.Util;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressModel extends Model implements JSONNable {

	public enum Action {
		A, U, D
	}
	public enum AddressType {
		NONE, HOME, BILLING, SHIPPING, OTHERS
	};

	/**
	 * These keys double as JSON field names for the attribute map and for fromJson.
	 */
	private static final String ACTION = "action";
	private static final String ADDRESS_TYPE = "addressType";
	private static final String ADDRESS_ID = "addressId";
	private static final String FIRST_NAME = "firstName";
	private static final String MIDDLE_NAME = "middleName";
	private static final String LAST_NAME = "lastName";
	private static final String ADDRESS_LINE_1 = "addressLine1";
	private static final String ADDRESS_LINE_2 = "addressLine2";
	private static final String HOUSE_NUMBER = "houseNumber";
	private static final String CITY = "city";
	private static final String STATE = "state";
	private static final String ZIP_CODE = "zipCode";
	private static final String COUNTRY = "country";
	private static final String PHONE_LIST = "phoneList";
	private static final String PHONE = "phone";
	private static final String PACKSTATION_PIN = "packstationPin";
	private static final String PACKSTATION_NAME = "packstationName";
    private static final String PO_BOX = "poBox";
	private static final String ORGANISATION_NAME = "organisationName";
	private static final String CITY_SUBDIVISION = "citySubDivision";

	/**
	 * Keys that fromJson copies from incoming JSON, in this order; a key left out here is never
	 * read back from JSON.
	 */
	private String[] mAttributesNames = new String[] { ACTION, ADDRESS_TYPE, ADDRESS_ID,
			FIRST_NAME, MIDDLE_NAME, LAST_NAME, ADDRESS_LINE_1, ADDRESS_LINE_2, HOUSE_NUMBER,
			CITY, STATE, ZIP_CODE, COUNTRY, PHONE_LIST, PHONE, PACKSTATION_PIN,
			PACKSTATION_NAME, PO_BOX, ORGANISATION_NAME, CITY_SUBDIVISION};

	/**
	 * Phones are kept outside the attribute map, and asJson adds them itself.
	 */
	private ArrayList<PhoneModel> mPhoneList = new ArrayList<PhoneModel>();

	public String getAction() {
		return mAttributes.get(ACTION);
	}

	/**
	 * Stores the enum constant's name, which checkMandatoryFields compares against
	 * Action.X.toString().
	 */
	public void setAction(Action action) {
		mAttributes.put(ACTION, action.toString());
	}

	public AddressType getAddressType() {
		// Matching is exact and case-sensitive: "home", an unknown value or a missing key all
		// yield NONE, so this never returns null.
		String type = mAttributes.get(ADDRESS_TYPE);
		if(type != null){
			if (type.equals("HOME"))
				return AddressType.HOME;
			else if (type.equals("BILLING"))
				return AddressType.BILLING;
			else if (type.equals("SHIPPING"))
				return AddressType.SHIPPING;
            else if (type.equals("OTHERS"))
                return AddressType.OTHERS;
		}

		return AddressType.NONE;
	}

	public void setAddressType(AddressType addressType) {
		// NONE is stored as an absent key rather than a string, which keeps the round trip through
		// getAddressType consistent.
		if(addressType != AddressType.NONE)
			mAttributes.put(ADDRESS_TYPE, addressType.toString());
		else
			mAttributes.remove(ADDRESS_TYPE);
	}

	public String getAddressId() {
		return mAttributes.get(ADDRESS_ID);
	}

	public void setAddressId(String addressId) {
		mAttributes.put(ADDRESS_ID, addressId);
	}

	public String getFirstName() {
		return mAttributes.get(FIRST_NAME);
	}

	public void setFirstName(String firstName) {
		mAttributes.put(FIRST_NAME, firstName);
	}

	public String getMiddleName() {
		return mAttributes.get(MIDDLE_NAME);
	}

	public void setMiddleName(String middleName) {
		mAttributes.put(MIDDLE_NAME, middleName);
	}

	public String getLastName() {
		return mAttributes.get(LAST_NAME);
	}

	public void setLastName(String lastName) {
		mAttributes.put(LAST_NAME, lastName);
	}

	public String getAddressLine1() {
		return mAttributes.get(ADDRESS_LINE_1);
	}

	public void setAddressLine1(String addressLine1) {
		mAttributes.put(ADDRESS_LINE_1, addressLine1);
	}

	public String getAddressLine2() {
		return mAttributes.get(ADDRESS_LINE_2);
	}

	public void setAddressLine2(String addressLine2) {
		mAttributes.put(ADDRESS_LINE_2, addressLine2);
	}

	public String getHouseNumber() {
		return mAttributes.get(HOUSE_NUMBER);
	}

	public void setHouseNumber(String houseNumber) {
		mAttributes.put(HOUSE_NUMBER, houseNumber);
	}

	public String getCity() {
		return mAttributes.get(CITY);
	}

	public void setCity(String city) {
		mAttributes.put(CITY, city);
	}

	public String getState() {
		return mAttributes.get(STATE);
	}

	public void setState(String state) {
		mAttributes.put(STATE, state);
	}

	public String getZipCode() {
		return mAttributes.get(ZIP_CODE);
	}

	public void setZipCode(String zipCode) {
		mAttributes.put(ZIP_CODE, zipCode);
	}

	public String getCountry() {
		return mAttributes.get(COUNTRY);
	}

	public void setCountry(String country) {
		mAttributes.put(COUNTRY, country);
	}

	/**
	 * Returns the live list, so a caller that adds to it changes this model.
	 */
	public ArrayList<PhoneModel> getPhoneList() {
		return mPhoneList;
	}

	/**
	 * Stores the given list itself; a null list is allowed, and asJson then writes no phones.
	 */
	public void setPhoneList(ArrayList<PhoneModel> phoneList) {
		mPhoneList = phoneList;
	}

	public String getPackstationPin() {
		return mAttributes.get(PACKSTATION_PIN);
	}

	public void setPackstationPin(String packstationPin) {
		mAttributes.put(PACKSTATION_PIN, packstationPin);
	}

	public String getPackstationName() {
		return mAttributes.get(PACKSTATION_NAME);
	}

	public void setPackstationName(String packstationName) {
		mAttributes.put(PACKSTATION_NAME, packstationName);
	}

	public String getPOBox() {
		return mAttributes.get(PO_BOX);
	}

	public void setPOBox(String poBox) {
		mAttributes.put(PO_BOX, poBox);
	}

	public String getOrganizationName() {
		return mAttributes.get(ORGANISATION_NAME);
	}

	public void setOrganizationName(String organisationName) {
		mAttributes.put(ORGANISATION_NAME, organisationName);
	}

	public String getCitySubdivision() {
		return mAttributes.get(CITY_SUBDIVISION);
	}

	public void setCitySubdivision(String citySubdivision) {
		mAttributes.put(CITY_SUBDIVISION, citySubdivision);
	}

	public void checkMandatoryFields() throws MandatoryFieldException {

		// Any action must be present; U and D also need an address id; A also needs a type other
		// than NONE. For example, action "U" with no id throws for "Address Id", while "D" with an
		// id passes. Any other action string only has to be present.
		if (getAction() == null)
			throw new MandatoryFieldException("Action");

		if (Action.U.toString().equals(getAction()) || Action.D.toString().equals(getAction()))
			if (getAddressId() == null)
				throw new MandatoryFieldException("Address Id");

		if (Action.A.toString().equals(getAction())) {
			if (getAddressType() == null || getAddressType() == AddressType.NONE)
				throw new MandatoryFieldException("Address Type");
		}
	}

	@Override
	public JSONObject asJson() throws JSONException {

		JSONObject jsonObject = super.asJson();

		// A null or empty list leaves the phone key out entirely; otherwise the array goes under a
		// phone key inside an object stored under phoneList, one JSON object per PhoneModel.
		if (mPhoneList != null && mPhoneList.size() > 0) {
			JSONArray array = new JSONArray();
			for (PhoneModel phoneModel : mPhoneList) {
				array.put(phoneModel.asJson());
			}
			JSONObject arrayJsonObject = new JSONObject();
			arrayJsonObject.put(PHONE, array);
			jsonObject.put(PHONE_LIST, arrayJsonObject);
		}

		return jsonObject;
	}

	@Override
	public void fromJson(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);

			// If a lookup throws partway, keys already copied keep their new values and the rest
			// keep their old ones.
			for (String attributeName : mAttributesNames) {
				// The phoneList entries are turned into PhoneModel objects and appended to
				// mPhoneList.
				if (attributeName.equals(PHONE_LIST)) {
					fillPhones(jsonObject);
				}
				String value = Util.getStringAttribute(jsonObject, attributeName);
				mAttributes.put(attributeName, value);
			}
		} catch (Exception localException) {
			// malformed data is ignored
		}
	}

	/**
	 * Reads the phone array with the inherited fillArray helper, using the same phoneList and
	 * phone keys that asJson writes.
	 */
	private void fillPhones(JSONObject jsonObject) {
		List<? extends JSONNable> phones = fillArray(jsonObject, PhoneModel.class, PHONE_LIST, PHONE);

		for (JSONNable jsonModel : phones) {
			mPhoneList.add((PhoneModel) jsonModel);
		}
	}
}
