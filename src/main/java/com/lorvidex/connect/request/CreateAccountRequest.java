/*
 * Builds the body for registering a full account. Every public constructor goes through one
 * private constructor. That constructor fixes the email, the password, the action type
 * REGISTRATION and the version. The caller then gives either a date of birth or a minimum-age
 * confirmation. Optional height, weight, access-token flag and consumer attributes are added
 * through setters. The consumer attributes are created lazily in the same way as consents in
 * BaseCreateRequest.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;


public class CreateAccountRequest extends BaseCreateRequest {

    /**
     * "11.0" is not the same as BaseRequest.REQUEST_VERSION ("10.0"). The constructors store this
     * value, and only setVersion replaces it.
     */
    private static final String VERSION = "11.0";

    @SerializedName("actionType")
    private String mActionType;

    @SerializedName("consumerAttributes")
    private ConsumerAttributes mConsumerAttributes;

    @SerializedName("height")
    private Integer mHeight;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("includeAccessToken")
    private Boolean mIncludeAccessToken;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("version")
    private String mVersion;

    @SerializedName("weight")
    private Integer mWeight;

    /**
     * Because both public constructors chain here, mActionType and mVersion are never null after
     * construction. No setter exists for the password, so this constructor is the only place it is
     * set.
     */
    private CreateAccountRequest(final String email,
                                 final String password) {
        mEmail = email;
        mPassword = password;
        mActionType = BaseRequest.REGISTRATION;
        mVersion = CreateAccountRequest.VERSION;
    }

    public CreateAccountRequest(final String email,
                                final String password,
                                final String dateOfBirth) {
        this(email, password);
        mDateOfBirth = dateOfBirth;
    }

    /**
     * The primitive boolean is autoboxed, so after this constructor mMinAgeConfirmation is never
     * null. mDateOfBirth stays null unless setDateOfBirth is called.
     */
    public CreateAccountRequest(final String email,
                                final String password,
                                final boolean minAgeConfirmation) {
        this(email, password);
        mMinAgeConfirmation = minAgeConfirmation;
    }

    /**
     * The ConsumerAttributes container is created on the first call and each key-value pair is
     * passed to its add method. getConsumerAttributes returns null until this method or
     * setConsumerAttributes has been called.
     */
    public void addConsumerAttribute(final String key, final String jsonBiometricsValue) {
        if (mConsumerAttributes == null) {
            mConsumerAttributes = new ConsumerAttributes();
        }

        mConsumerAttributes.add(key, jsonBiometricsValue);
    }

    public Integer getHeight() {
        return mHeight;
    }

    public CreateAccountRequest setHeight(final Integer height) {
        mHeight = height;
        return this;
    }

    public Integer getWeight() {
        return mWeight;
    }

    public CreateAccountRequest setWeight(final Integer weight) {
        mWeight = weight;
        return this;
    }

    public ConsumerAttributes getConsumerAttributes() {
        return mConsumerAttributes;
    }

    public CreateAccountRequest setConsumerAttributes(
            final ConsumerAttributes consumerAttributes) {
        mConsumerAttributes = consumerAttributes;
        return this;
    }

    public Boolean getIncludeAccessToken() {
        return mIncludeAccessToken;
    }

    public CreateAccountRequest setIncludeAccessToken(final Boolean includeAccessToken) {
        mIncludeAccessToken = includeAccessToken;
        return this;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getPassword() {
        return mPassword;
    }

    public CreateAccountRequest setVersion(final String version) {
        mVersion = version;
        return this;
    }

}
