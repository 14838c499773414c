/*
 * Holds the saved sign-in account as a Gson-mapped record, with each field under the JSON key of
 * the same name. Accessors only read and write fields. The one exception is getFullName, which
 * builds a display name from firstName and lastName and otherwise falls back to the stored
 * fullName. Nothing here checks formats, so dates, phone parts and codes keep whatever text was
 * set or parsed.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The user's sign-in service account as kept on the device.
 */
public class AdidasAccount
{
    /**
     * Primitive int, so an account parsed without an "id" key reads as 0 rather than null.
     */
    @SerializedName( "id" )
    private int id;
    @SerializedName( "firstName" )
    private String firstName;
    @SerializedName( "lastName" )
    private String lastName;
    @SerializedName( "fullName" )
    private String fullName;
    @SerializedName( "email" )
    private String email;
    @SerializedName( "countryCode" )
    private String countryCode;
    @SerializedName( "dateOfBirth" )
    private String dateOfBirth;
    /**
     * Kept as a plain String and written under "password" whenever the object is serialized with
     * the rest.
     */
    @SerializedName( "password" )
    private String password;
    @SerializedName( "phoneNumber" )
    private String phoneNumber;
    @SerializedName( "phoneCode" )
    private String phoneCode;
    @SerializedName( "phoneCountry" )
    private String phoneCountry;
    /**
     * Stored as given and never rebuilt from phoneCode and phoneNumber, so changing those through
     * their setters does not change this value until it is set too.
     */
    @SerializedName( "formattedPhoneNumber" )
    private String formattedPhoneNumber;
    /**
     * Boxed, so it has three states: true, false, and null when consent was never recorded.
     * Callers that unbox it must handle null.
     */
    @SerializedName( "consent" )
    private Boolean consent;
    @SerializedName( "gender" )
    private String gender;
    @SerializedName( "phoneVerificationId" )
    private String phoneVerificationId;
    /**
     * An enum from the constants package; a parse without the "emailStatus" key leaves it null.
     */
    @SerializedName( "emailStatus" )
    private com.lorvidex.confirmed.data.constants.EmailAccountStatus emailStatus;

    public int getId() { return id; }

    public com.lorvidex.confirmed.data.constants.EmailAccountStatus getEmailStatus() { return emailStatus; }

    public void setEmailStatus( com.lorvidex.confirmed.data.constants.EmailAccountStatus emailStatus ) { this.emailStatus = emailStatus; }

    public void setId( int id ) { this.id = id; }

    public String getFirstName() { return firstName; }

    public void setFirstName( String firstName ) { this.firstName = firstName; }

    public String getLastName() { return lastName; }

    public void setLastName( String lastName ) { this.lastName = lastName; }

    /** The saved first and last names ("Ann", "Lee": "Ann Lee") when there is a first name, else the stored full name. */
    public String getFullName() { return firstName == null || firstName.isEmpty() ? fullName : lastName == null || lastName.isEmpty() ? firstName : firstName + " " + lastName; }

    /**
     * getFullName only returns the value set here while firstName is null or empty. With firstName
     * "Ann" and lastName "", getFullName gives "Ann" and ignores this field.
     */
    public void setFullName( String fullName ) { this.fullName = fullName; }

    public String getEmail() { return email; }

    public void setEmail( String email ) { this.email = email; }

    public String getCountryCode() { return countryCode; }

    public void setCountryCode( String countryCode ) { this.countryCode = countryCode; }

    public String getDateOfBirth() { return dateOfBirth; }

    public void setDateOfBirth( String dateOfBirth ) { this.dateOfBirth = dateOfBirth; }

    public String getPassword() { return password; }

    public void setPassword( String password ) { this.password = password; }

    public String getPhoneNumber() { return phoneNumber; }

    public void setPhoneNumber( String phoneNumber ) { this.phoneNumber = phoneNumber; }

    public String getPhoneCode() { return phoneCode; }

    public void setPhoneCode( String phoneCode ) { this.phoneCode = phoneCode; }

    public String getPhoneCountry() { return phoneCountry; }

    public void setPhoneCountry( String phoneCountry ) { this.phoneCountry = phoneCountry; }

    public String getFormattedPhoneNumber() { return formattedPhoneNumber; }

    public void setFormattedPhoneNumber( String formattedPhoneNumber ) { this.formattedPhoneNumber = formattedPhoneNumber; }

    public Boolean getConsent() { return consent; }

    public void setConsent( Boolean consent ) { this.consent = consent; }

    public String getGender() { return gender; }

    public void setGender( String gender ) { this.gender = gender; }

    public String getPhoneVerificationId() { return phoneVerificationId; }

    public void setPhoneVerificationId( String phoneVerificationId ) { this.phoneVerificationId = phoneVerificationId; }

}
