/*
 * Carries the body of a user-update call for Gson. The email is fixed by the constructor, and the
 * name, phone number, birth date and data controller are optional values set through chainable
 * setters.
 */
package com.lorvidex.connectcore.cloud.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UpdateUserCloudRequest
{
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("email")
    private String email;
    /**
     * Sent under the key phoneNumber, although the field and its accessors say mobile number.
     */
    @SerializedName("phoneNumber")
    private String mobileNumber;
    /**
     * A Date rather than a String as in the create request, so its text form is whatever date
     * format the Gson instance in use applies.
     */
    @SerializedName("dateOfBirth")
    private Date dateOfBirth;

    private String dataController;

    public UpdateUserCloudRequest(String email)
    {
        this.email = email;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public UpdateUserCloudRequest setFirstName(String firstName)
    {
        this.firstName = firstName;
        return this;
    }

    public String getLastName()
    {
        return lastName;
    }

    public UpdateUserCloudRequest setLastName(String lastName)
    {
        this.lastName = lastName;
        return this;
    }

    public String getMobileNumber()
    {
        return mobileNumber;
    }

    public UpdateUserCloudRequest setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public Date getDateOfBirth()
    {
        return dateOfBirth;
    }

    public UpdateUserCloudRequest setDateOfBirth(Date dateOfBirth)
    {
        this.dateOfBirth = dateOfBirth;
        return this;
    }

    public String getDataController()
    {
        return dataController;
    }

    public UpdateUserCloudRequest setDataController(String dataController)
    {
        this.dataController = dataController;
        return this;
    }

}
