/*
 * Holds one address exchanged with the server through Gson, and each field is bound to a JSON key
 * by its annotation. String fields start empty and the two enum fields start at NONE, so a key
 * absent from the JSON leaves those values in place rather than null. The phone list alone has no
 * initializer. Setters store whatever they are given, null included, and checkMandatoryFields is
 * where the rules tying action, id and type together are enforced.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.SerializedName;

import com.lorvidex.scv.common.exception.MandatoryFieldException;

import java.util.ArrayList;


public class AddressModel {

	/**
	 * Defaults to NONE, which the mandatory check accepts as present; only an explicit null makes
	 * it throw for the action.
	 */
	@SerializedName("addressAction") private AddressAction mAddressAction = AddressAction.NONE;
	@SerializedName("addressType") private AddressType mAddressType = AddressType.NONE;
	/**
	 * Starts empty rather than null, so a model whose id was never set still passes the Address Id
	 * check for UUPDATE or DELETE; only a null id fails that check.
	 */
	@SerializedName("addressId") private String mAddressId = "";
	@SerializedName("firstName") private String mFirstName = "";
	@SerializedName("middleName") private String mMiddleName = "";
	@SerializedName("lastName") private String mLastName = "";
	@SerializedName("addressLine1") private String mAddressLine1 = "";
	@SerializedName("addressLine2") private String mAddressLine2 = "";
	@SerializedName("houseNumber") private String mHouseNumber = "";
	@SerializedName("city") private String mCity = "";
	@SerializedName("state") private String mState = "";
	@SerializedName("zipCode") private String mZipCode = "";
	@SerializedName("country") private String mCountry = "";
	/**
	 * Has no initializer, so this stays null until it is set or read from a phoneList key in the
	 * JSON.
	 */
	@SerializedName("phoneList") private ArrayList<PhoneModel> mPhoneList;
	@SerializedName("packstationPin") private String mPackstationPin = "";
	@SerializedName("packstationName") private String mPackstationName = "";
	@SerializedName("poBox") private String mPoBox = "";
	@SerializedName("organisationName") private String mOrganisationName = "";
	@SerializedName("citySubDivision") private String mCitySubDivision = "";
	
	public void setAddressAction(AddressAction addressAction) {
		this.mAddressAction = addressAction;
	}

	/**
	 * mandatory field
	 */
	public AddressAction getAddressAction() {
		return mAddressAction;
	}
	public AddressType getAddressType() {
		return mAddressType;
	}
	public void setAddressType(AddressType addressType) {
		this.mAddressType = addressType;
	}
	/**
	 * can be null if AddressAction is Add
	 */
	public String getAddressId() {
		return mAddressId;
	}
	/**
	 * can be null if AddressAction is Add
	 */
	public void setAddressId(String addressId) {
		this.mAddressId = addressId;
	}
	public String getFirstName() {
		return mFirstName;
	}
	public void setFirstName(String firstName) {
		this.mFirstName = firstName;
	}
	public String getMiddleName() {
		return mMiddleName;
	}
	public void setMiddleName(String middleName) {
		this.mMiddleName = middleName;
	}
	public String getLastName() {
		return mLastName;
	}
	public void setLastName(String lastName) {
		this.mLastName = lastName;
	}
	public String getAddressLine1() {
		return mAddressLine1;
	}
	public void setAddressLine1(String addressLine1) {
		this.mAddressLine1 = addressLine1;
	}
	public String getAddressLine2() {
		return mAddressLine2;
	}
	public void setAddressLine2(String addressLine2) {
		this.mAddressLine2 = addressLine2;
	}
	public String getHouseNumber() {
		return mHouseNumber;
	}
	public void setHouseNumber(String houseNumber) {
		this.mHouseNumber = houseNumber;
	}
	public String getCity() {
		return mCity;
	}
	public void setCity(String city) {
		this.mCity = city;
	}
	public String getState() {
		return mState;
	}
	public void setState(String state) {
		this.mState = state;
	}
	public String getZipCode() {
		return mZipCode;
	}
	public void setZipCode(String zipCode) {
		this.mZipCode = zipCode;
	}
	public String getCountry() {
		return mCountry;
	}
	public void setCountry(String country) {
		this.mCountry = country;
	}
	public ArrayList<PhoneModel> getPhoneList() {
		return mPhoneList;
	}
	public void setPhoneList(ArrayList<PhoneModel> phoneList) {
		this.mPhoneList = phoneList;
	}
	public String getPackstationPin() {
		return mPackstationPin;
	}
	public void setPackstationPin(String packstationPin) {
		this.mPackstationPin = packstationPin;
	}
	public String getPackstationName() {
		return mPackstationName;
	}
	public void setPackstationName(String packstationName) {
		this.mPackstationName = packstationName;
	}
	/**
	 * The accessor names use POBox, while the field and the JSON key use poBox.
	 */
	public String getPOBox() {
		return mPoBox;
	}
	public void setPOBox(String pOBox) {
		this.mPoBox = pOBox;
	}
	/**
	 * The accessors spell organization with a z, while the field and the JSON key use
	 * organisationName.
	 */
	public String getOrganizationName() {
		return mOrganisationName;
	}
	public void setOrganizationName(String organizationName) {
		this.mOrganisationName = organizationName;
	}
	
	/**
	 * The getter and setter differ in case: getCitySubdivision against setCitySubDivision, and the
	 * JSON key is citySubDivision.
	 */
	public String getCitySubdivision() {
		return mCitySubDivision;
	}
	public void setCitySubDivision(String citySubDivision) {
		this.mCitySubDivision = citySubDivision;
	}
	
	/**
	 * Applies the rules in order and throws on the first broken one, naming the missing field. The
	 * action must be non-null, UUPDATE and DELETE need a non-null id, and ADD needs a type other
	 * than null or NONE. For example, ADD with type NONE throws for Address Type, while UUPDATE
	 * with type NONE passes because type is checked only for ADD.
	 */
	public void checkMandatoryFields() throws MandatoryFieldException {
		if ( getAddressAction() == null) {
			throw new MandatoryFieldException("Address Action Type");
		}
		if ((getAddressAction() == AddressAction.UUPDATE || getAddressAction() == AddressAction.DELETE)
				&& getAddressId() == null) {
			throw new MandatoryFieldException("Address Id");
		}
		if (getAddressAction() == AddressAction.ADD
				&& (getAddressType() == null || getAddressType() == AddressType.NONE)) {
			throw new MandatoryFieldException("Address Type");
		}
	}

	/**
	 * Prints every field. The phone list shows through ArrayList.toString and so through each
	 * PhoneModel.toString, or as null when it was never set.
	 */
	@Override
	public String toString() {
		return "AddressModel [mAddressAction=" + mAddressAction + ", mAddressType=" + mAddressType + ", mAddressId=" + mAddressId + ", mFirstName=" + mFirstName
				+ ", mMiddleName=" + mMiddleName + ", mLastName=" + mLastName + ", mAddressLine1=" + mAddressLine1 + ", mAddressLine2=" + mAddressLine2
				+ ", mHouseNumber=" + mHouseNumber + ", mCity=" + mCity + ", mState=" + mState + ", mZipCode=" + mZipCode + ", mCountry=" + mCountry
				+ ", mPhoneList=" + mPhoneList + ", mPackstationPin=" + mPackstationPin + ", mPackstationName=" + mPackstationName + ", mPoBox=" + mPoBox
				+ ", mOrganisationName=" + mOrganisationName + ", mCitySubDivision=" + mCitySubDivision + "]";
	}

	
}
