/*
 * Builds a full registration request. The private constructor fixes the email, the password and
 * the action type REGISTRATION. Each public constructor then adds either a date of birth or a
 * minimum-age confirmation, so one of the two is chosen when the object is made. The remaining
 * fields are optional and are set through chaining setters.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.google.gson.annotations.SerializedName;

public class CreateAccountRequest extends BaseCreateRequest {

    /**
     * Returned by getWebServiceVersion; as a compile-time constant it is already available when
     * BaseRequest reads it during construction.
     */
    protected static final String REQUEST_VERSION = "13.0";

    @SerializedName("password")
    private String mPassword;

    @SerializedName("height")
    private Integer mHeight;

    @SerializedName("weight")
    private Integer mWeight;

    @SerializedName("consumerAttributes")
    private ConsumerAttributes mConsumerAttributes;

    /**
     * Set only by the constructor and never exposed, so every instance of this class sends
     * REGISTRATION.
     */
    @SerializedName("actionType")
    @ActionType
    private String mActionType;

    @SerializedName("access_token_manager_id")
    private String mAccessTokenManagerId;

    @SerializedName("scope")
    private String mScope;

    private CreateAccountRequest(String sourceId, String email, String password) {
        super(sourceId);

        this.mEmail = email;
        this.mPassword = password;
        this.mActionType = REGISTRATION;
    }

    public CreateAccountRequest(String sourceId, String email, String password, String dateOfBirth) {
        this(sourceId, email, password);

        this.mDateOfBirth = dateOfBirth;
    }

    /**
     * The primitive boolean is autoboxed into the Boolean field, so through this constructor the
     * value is never null.
     */
    public CreateAccountRequest(String sourceId, String email, String password, boolean minAgeConfirmation) {
        this(sourceId, email, password);

        this.mMinAgeConfirmation = minAgeConfirmation;
    }

    /**
     * Creates the attribute holder on first use; without a call to this method or to
     * setConsumerAttributes, the field stays null.
     */
    public void addConsumerAttribute(String name, String value) {
        if (this.mConsumerAttributes == null) {
            this.mConsumerAttributes = new ConsumerAttributes();
        }

        this.mConsumerAttributes.add(name, value);
    }

    public Integer getHeight() {
        return this.mHeight;
    }

    public CreateAccountRequest setHeight(Integer height) {
        this.mHeight = height;
        return this;
    }

    public Integer getWeight() {
        return this.mWeight;
    }

    public CreateAccountRequest setWeight(Integer weight) {
        this.mWeight = weight;
        return this;
    }

    public ConsumerAttributes getConsumerAttributes() {
        return this.mConsumerAttributes;
    }

    public CreateAccountRequest setConsumerAttributes(ConsumerAttributes consumerAttributes) {
        this.mConsumerAttributes = consumerAttributes;
        return this;
    }

    /**
     * No setter exists, so the password is fixed by the constructor.
     */
    public String getPassword() {
        return this.mPassword;
    }

    public String getAccessTokenManagerId() {
        return this.mAccessTokenManagerId;
    }

    public CreateAccountRequest setAccessTokenManagerId(String id) {
        this.mAccessTokenManagerId = id;
        return this;
    }

    public String getScope() {
        return this.mScope;
    }

    public CreateAccountRequest setScope(String scope) {
        this.mScope = scope;
        return this;
    }

    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }
}
