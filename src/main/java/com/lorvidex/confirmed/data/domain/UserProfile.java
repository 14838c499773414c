/*
 * Holds the back end's profile as a Gson record with setters for every field, so a parsed profile
 * can be edited in place.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile as the back end keeps it.
 */
public class UserProfile
{
    /**
     * Kept apart from firstName and lastName. Unlike AdidasAccount.getFullName, nothing here
     * builds one from the others, so they can disagree.
     */
    @SerializedName( "name" )
    private String name;
    @SerializedName( "firstName" )
    private String firstName;
    @SerializedName( "lastName" )
    private String lastName;
    @SerializedName( "email" )
    private String email;
    @SerializedName( "dateOfBirth" )
    private String dateOfBirth;
    @SerializedName( "gender" )
    private String gender;
    @SerializedName( "zipCode" )
    private String zipCode;
    /**
     * Named isdCountry here, while AdidasAccount keeps phoneCountry and phoneCode; nothing maps
     * one to the other.
     */
    @SerializedName( "isdCountry" )
    private String isdCountry;
    @SerializedName( "phoneNumber" )
    private String phoneNumber;
    /**
     * Primitive boolean, so a profile without "optinEmail" reads false. AuthenticateUser keeps the
     * same key as a nullable Boolean.
     */
    @SerializedName( "optinEmail" )
    private boolean optinEmail;

    public String getName() { return name; }

    public void setName( String name ) { this.name = name; }

    public String getFirstName() { return firstName; }

    public void setFirstName( String firstName ) { this.firstName = firstName; }

    public String getLastName() { return lastName; }

    public void setLastName( String lastName ) { this.lastName = lastName; }

    public String getEmail() { return email; }

    public void setEmail( String email ) { this.email = email; }

    public String getDateOfBirth() { return dateOfBirth; }

    public void setDateOfBirth( String dateOfBirth ) { this.dateOfBirth = dateOfBirth; }

    public String getGender() { return gender; }

    public void setGender( String gender ) { this.gender = gender; }

    public String getZipCode() { return zipCode; }

    public void setZipCode( String zipCode ) { this.zipCode = zipCode; }

    public String getIsdCountry() { return isdCountry; }

    public void setIsdCountry( String isdCountry ) { this.isdCountry = isdCountry; }

    public String getPhoneNumber() { return phoneNumber; }

    public void setPhoneNumber( String phoneNumber ) { this.phoneNumber = phoneNumber; }

    public boolean isOptinEmail() { return optinEmail; }

    public void setOptinEmail( boolean optinEmail ) { this.optinEmail = optinEmail; }

}
