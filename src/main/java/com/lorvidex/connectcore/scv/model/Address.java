/*
 * Models one postal address as a Gson-serialized object, and the class is Serializable for Java
 * serialization too. Each public field maps to the JSON key named in its SerializedName. A caller
 * builds an address by passing an action code to the constructor and then chaining setters, which
 * return the same instance except setPhoneList. Getters read the fields back, and getName and
 * setName work on the organisation name. The string constants give the action and address type
 * codes, marked by source-only annotations that the compiler does not check.
 */
package com.lorvidex.connectcore.scv.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Address implements Serializable
{
	/**
	 * Marker annotation with no members and source retention, so it is dropped at compile time. It
	 * only documents that a String should be one of DELETE, UPDATE or ADD; any other string still
	 * compiles.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Action
	{
	}

	/**
	 * Single-letter action codes written to the "action" key: D, U and A.
	 */
	public static final String DELETE = "D";
	public static final String UPDATE = "U";
	public static final String ADD = "A";

	/**
	 * Same kind of source-only marker, for address type strings taken from the ADDRESS_ constants
	 * below.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface AddressType
	{
	}

	public static final String ADDRESS_BILLING = "BILLING";
	public static final String ADDRESS_SHIPPING = "SHIPPING";
	public static final String ADDRESS_HOME = "HOME";
	public static final String ADDRESS_OTHERS = "OTHERS";

	@SerializedName("action")
	public String action;

	@SerializedName("addressType")
	public String addressType;

	@SerializedName("addressId")
	public String addressId;

	@SerializedName("firstName")
	public String firstName;

	@SerializedName("middleName")
	public String middleName;

	@SerializedName("lastName")
	public String lastName;

	@SerializedName("addressLine1")
	public String addressLine1;

	@SerializedName("addressLine2")
	public String addressLine2;

	@SerializedName("addressLine3")
	public String addressLine3;

	@SerializedName("addressLine4")
	public String addressLine4;

	@SerializedName("houseNumber")
	public String houseNumber;

	@SerializedName("city")
	public String city;

	@SerializedName("state")
	public String state;

	@SerializedName("zipCode")
	public String zipCode;

	@SerializedName("country")
	public String country;

	/**
	 * Nested phone list object; it has the only setter in the class that returns void instead of
	 * this.
	 */
	@SerializedName("phoneList")
	public PhoneList phoneList;

	@SerializedName("packstationPin")
	public String packstationPin;

	@SerializedName("packstationName")
	public String packstationName;

	@SerializedName("poBox")
	public String poBox;

	@SerializedName("organisationName")
	public String organisationName;

	@SerializedName("citySubDivision")
	public String citySubDivision;

	@SerializedName("citySubDivision2")
	public String citySubDivision2;

	@SerializedName("aptNumber")
	public String aptNumber;

	/**
	 * The class has no no-argument constructor, so each address is created with an action code,
	 * while every other field starts null.
	 */
	public Address(@Action String action)
	{
		this.action = action;
	}

	/**
	 * Each setter assigns one field and returns this, so calls chain, e.g. new
	 * Address(Address.ADD).setAddressType(Address.ADDRESS_HOME).setCity(city).
	 */
	public Address setAction(@Action String action)
	{
		this.action = action;
		return this;
	}

	public Address setAddressType(@AddressType String addressType)
	{
		this.addressType = addressType;
		return this;
	}

	public Address setAddressId(String addressId)
	{
		this.addressId = addressId;
		return this;
	}

	public Address setFirstName(String firstName)
	{
		this.firstName = firstName;
		return this;
	}

	public Address setMiddleName(String middleName)
	{
		this.middleName = middleName;
		return this;
	}

	public Address setLastName(String lastName)
	{
		this.lastName = lastName;
		return this;
	}

	public Address setAddressLine1(String addressLine1)
	{
		this.addressLine1 = addressLine1;
		return this;
	}

	public Address setAddressLine2(String addressLine2)
	{
		this.addressLine2 = addressLine2;
		return this;
	}

	public Address setAddressLine3(String addressLine3)
	{
		this.addressLine3 = addressLine3;
		return this;
	}

	public Address setAddressLine4(String addressLine4)
	{
		this.addressLine4 = addressLine4;
		return this;
	}

	public Address setHouseNumber(String houseNumber)
	{
		this.houseNumber = houseNumber;
		return this;
	}

	public Address setCity(String city)
	{
		this.city = city;
		return this;
	}

	public Address setState(String state)
	{
		this.state = state;
		return this;
	}

	public Address setZipCode(String zipCode)
	{
		this.zipCode = zipCode;
		return this;
	}

	public Address setCountry(String country)
	{
		this.country = country;
		return this;
	}

	public Address setPackstationPin(String packstationPin)
	{
		this.packstationPin = packstationPin;
		return this;
	}

	public Address setPackstationName(String packstationName)
	{
		this.packstationName = packstationName;
		return this;
	}

	public Address setPoBox(String poBox)
	{
		this.poBox = poBox;
		return this;
	}

	public Address setOrganisationName(String organisationName)
	{
		this.organisationName = organisationName;
		return this;
	}

	public Address setCitySubDivision(String citySubDivision)
	{
		this.citySubDivision = citySubDivision;
		return this;
	}

	public Address setCitySubDivision2(String citySubDivision2)
	{
		this.citySubDivision2 = citySubDivision2;
		return this;
	}

	public Address setAptNumber(String aptNumber)
	{
		this.aptNumber = aptNumber;
		return this;
	}

	/**
	 * Name has no field of its own: getName reads organisationName, so setName and
	 * setOrganisationName overwrite each other.
	 */
	public String getName()
	{
		return organisationName;
	}

	public Address setName(String name)
	{
		this.organisationName = name;
		return this;
	}

	@Action
	public String getAction()
	{
		return action;
	}

	@AddressType
	public String getAddressType()
	{
		return addressType;
	}

	public String getAddressId()
	{
		return addressId;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getMiddleName()
	{
		return middleName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public String getAddressLine1()
	{
		return addressLine1;
	}

	public String getAddressLine2()
	{
		return addressLine2;
	}

	public String getAddressLine3()
	{
		return addressLine3;
	}

	public String getAddressLine4()
	{
		return addressLine4;
	}

	public String getHouseNumber()
	{
		return houseNumber;
	}

	public String getCity()
	{
		return city;
	}

	public String getState()
	{
		return state;
	}

	public String getZipCode()
	{
		return zipCode;
	}

	public String getCountry()
	{
		return country;
	}

	public PhoneList getPhoneList()
	{
		return phoneList;
	}

	public String getPackstationPin()
	{
		return packstationPin;
	}

	public String getPackstationName()
	{
		return packstationName;
	}

	public String getPoBox()
	{
		return poBox;
	}

	public String getOrganisationName()
	{
		return organisationName;
	}

	public String getCitySubDivision()
	{
		return citySubDivision;
	}

	public String getCitySubDivision2()
	{
		return citySubDivision2;
	}

	public String getAptNumber()
	{
		return aptNumber;
	}

	/**
	 * Returns void, so it cannot sit inside a setter chain and must be called as a separate
	 * statement.
	 */
	public void setPhoneList(PhoneList phoneList)
	{
		this.phoneList = phoneList;
	}

	@Override
	public String toString()
	{
		return String.format(
				"id=%s, type=%s, firstName=%s, lastName=%s, addressLine1=%s, addressLine2=%s, houseNumber=%s, poBox=%s, zipCode=%s, city=%s, citySubDivision=%s, state=%s, country=%s", addressId, addressType, firstName, lastName, addressLine1, addressLine2, houseNumber, poBox, zipCode, city, citySubDivision, state, country);
	}
}
