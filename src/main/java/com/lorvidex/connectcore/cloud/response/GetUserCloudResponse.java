/*
 * Receives a user profile from the cloud service as Gson-parsed JSON, with chainable setters for
 * every field except the social ids. Six fields also carry an InjectValue key; the data
 * controller, the two consent flags and the social ids do not.
 */
package com.lorvidex.connectcore.cloud.response;

import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetUserCloudResponse
{
    @InjectValue(key = "userId")
    @SerializedName("uid")
    private String userId;
    @SerializedName("dataController")
    private String dataController;

    @InjectValue(key = "email")
    @SerializedName("email")
    private String email;
    /**
     * The JSON key phoneNumber lands in mobileNumber and is exposed under the InjectValue key
     * mobileNumber.
     */
    @InjectValue(key = "mobileNumber")
    @SerializedName("phoneNumber")
    private String mobileNumber;

    /**
     * Gson turns the incoming text into a Date using the date format its instance is configured
     * with.
     */
    @InjectValue(key = "dateOfBirth")
    @SerializedName("dateOfBirth")
    private Date dateOfBirth;

    @InjectValue(key = "firstName")
    @SerializedName("firstName")
    private String firstName;
    @InjectValue(key = "lastName")
    @SerializedName("lastName")
    private String lastName;

    /**
     * Boxed Boolean, so a reply without the key leaves null, which callers can tell apart from an
     * explicit false; parentalConsent below works the same way.
     */
    @SerializedName("minAgeConfirmation")
    private Boolean minAgeConfirmation;
    @SerializedName("parentalConsent")
    private Boolean parentalConsent;

    /**
     * The JSON key socialId holds an array here, although the create request sends socialId as a
     * single String; this field has no setter.
     */
    @SerializedName("socialId")
    private String[] socialApplications;

    public String getUserId()
    {
        return userId;
    }

    public GetUserCloudResponse setUserId(String userId)
    {
        this.userId = userId;
        return this;
    }

    public String getDataController()
    {
        return dataController;
    }

    public GetUserCloudResponse setDataController(String dataController)
    {
        this.dataController = dataController;
        return this;
    }

    public String getEmail()
    {
        return email;
    }

    public GetUserCloudResponse setEmail(String email)
    {
        this.email = email;
        return this;
    }

    public String getMobileNumber()
    {
        return mobileNumber;
    }

    public GetUserCloudResponse setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public Date getDateOfBirth()
    {
        return dateOfBirth;
    }

    public GetUserCloudResponse setDateOfBirth(Date dateOfBirth)
    {
        this.dateOfBirth = dateOfBirth;
        return this;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public GetUserCloudResponse setFirstName(String firstName)
    {
        this.firstName = firstName;
        return this;
    }

    public String getLastName()
    {
        return lastName;
    }

    public GetUserCloudResponse setLastName(String lastName)
    {
        this.lastName = lastName;
        return this;
    }

    public Boolean getMinAgeConfirmation()
    {
        return minAgeConfirmation;
    }

    public GetUserCloudResponse setMinAgeConfirmation(Boolean minAgeConfirmation)
    {
        this.minAgeConfirmation = minAgeConfirmation;
        return this;
    }

    public Boolean getParentalConsent()
    {
        return parentalConsent;
    }

    public GetUserCloudResponse setParentalConsent(Boolean parentalConsent)
    {
        this.parentalConsent = parentalConsent;
        return this;
    }

    /**
     * Returns the held array itself, so changes a caller makes to its elements show in this
     * object.
     */
    public String[] getSocialApplications()
    {
        return socialApplications;
    }

}
