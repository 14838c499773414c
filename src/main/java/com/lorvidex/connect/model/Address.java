/*
 * Models one postal address as a Gson-mapped object whose public fields are written and read under
 * the JSON names in their SerializedName annotations. A caller creates it with an action code,
 * then fills fields either directly or through the fluent setters. Each setter stores one value
 * and returns this, so calls can be chained. Any field left unset stays null, and Gson's default
 * settings leave null fields out of the JSON.
 */
package com.lorvidex.connect.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;

public class Address {

    /**
     * Values meant for addressType; setAddressType stores whatever string it gets, so these are
     * not enforced.
     */
    public static final String ADDRESS_OTHER = "OTHER";
    public static final String ADDRESS_HOME = "HOME";

    /**
     * Source-retention marker with no members: it documents which strings a parameter expects, is
     * discarded at compile time and checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressType {
    }

    /**
     * The one action code defined here; the constructor and setAction still accept any string.
     */
    public static final String ADD = "A";
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    @SerializedName("action")
    public String action;

    @SerializedName("addressType")
    public String addressType;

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

    /**
     * City, State and Country use capitalised JSON keys, unlike the camelCase keys around them.
     * Renaming the Java fields keeps the wire format, but changing these annotation strings
     * changes it.
     */
    @SerializedName("City")
    public String city;

    @SerializedName("State")
    public String state;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("Country")
    public String country;

    /**
     * A single string rather than a list, so how several numbers are separated inside it is up to
     * the caller.
     */
    @SerializedName("phoneList")
    public String phoneList;

    @SerializedName("packstationPin")
    public String packstationPin;

    @SerializedName("packstationName")
    public String packstationName;

    @SerializedName("aptNumber")
    public String aptNumber;

    @SerializedName("citySubDivision")
    public String citySubDivision;

    @SerializedName("citySubDivision2")
    public String citySubDivision2;

    @SerializedName("organisationName")
    public String organisationName;

    @SerializedName("poBox")
    public String poBox;

    /**
     * There is no no-argument constructor, so Gson creates instances during deserialization
     * without running this one, and action then comes only from the JSON.
     */
    public Address(@Action String action) {
        this.action = action;
    }

    /**
     * Overwrites the action given at construction; returning this lets it sit in a chain such as
     * new Address(ADD).setCity(...).setZipCode(...).
     */
    public Address setAction(@Action String action) {
        this.action = action;
        return this;
    }

    public Address setAddressType(@AddressType String addressType) {
        this.addressType = addressType;
        return this;
    }

    public Address setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public Address setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public Address setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public Address setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
        return this;
    }

    public Address setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
        return this;
    }

    public Address setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
        return this;
    }

    public Address setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
        return this;
    }

    public Address setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
        return this;
    }

    public Address setCity(String city) {
        this.city = city;
        return this;
    }

    public Address setState(String state) {
        this.state = state;
        return this;
    }

    public Address setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    public Address setCountry(String country) {
        this.country = country;
        return this;
    }

    public Address setPhoneList(String phoneList) {
        this.phoneList = phoneList;
        return this;
    }

    public Address setPackstationPin(String packstationPin) {
        this.packstationPin = packstationPin;
        return this;
    }

    public Address setPackstationName(String packstationName) {
        this.packstationName = packstationName;
        return this;
    }

    public Address setPoBox(String poBox) {
        this.poBox = poBox;
        return this;
    }

    public Address setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
        return this;
    }

    public Address setCitySubDivision(String citySubDivision) {
        this.citySubDivision = citySubDivision;
        return this;
    }

    public Address setCitySubDivision2(String citySubDivision2) {
        this.citySubDivision2 = citySubDivision2;
        return this;
    }

    public Address setAptNumber(String aptNumber) {
        this.aptNumber = aptNumber;
        return this;
    }
}
