/*
 * Builds a registration request with action type LIGHT_REGISTRATION from just a source id and an
 * email. A password, consumer attributes, a token manager id and a scope can be added afterwards.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.scv.model.ConsumerAttribute;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.google.gson.annotations.SerializedName;

public class CreateAccountSocialRequest extends BaseCreateRequest {

    protected static final String REQUEST_VERSION = "13.0";

    @SerializedName("password")
    private String password;

    @SerializedName("consumerAttributes")
    private ConsumerAttributes consumerAttributes;

    /**
     * Fixed to LIGHT_REGISTRATION by the constructor, with no setter.
     */
    @SerializedName("actionType")
    @ActionType
    private String actionType;

    @SerializedName("access_token_manager_id")
    private String accessTokenManager;

    @SerializedName("scope")
    private String scope;

    public CreateAccountSocialRequest(String sourceId, String email) {
        super(sourceId);

        this.mEmail = email;
        this.actionType = LIGHT_REGISTRATION;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * Optional here, unlike CreateAccountRequest, where the password comes through the
     * constructor.
     */
    public CreateAccountSocialRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * Copies the attribute's name and value into a holder created on first use. A null attribute
     * throws NullPointerException at the field access.
     */
    public void addConsumerAttribute(ConsumerAttribute attribute) {
        if (this.consumerAttributes == null) {
            this.consumerAttributes = new ConsumerAttributes();
        }

        this.consumerAttributes.add(attribute.name, attribute.value);
    }

    public ConsumerAttributes getConsumerAttributes() {
        return this.consumerAttributes;
    }

    public String getAccessTokenManager() {
        return this.accessTokenManager;
    }

    /**
     * Serialized under the same access_token_manager_id key as in CreateAccountRequest, even
     * though the field name differs.
     */
    public CreateAccountSocialRequest setAccessTokenManager(String id) {
        this.accessTokenManager = id;
        return this;
    }

    public String getScope() {
        return this.scope;
    }

    public CreateAccountSocialRequest setScope(String scope) {
        this.scope = scope;
        return this;
    }

    @Override
    protected String getWebServiceVersion() {
        return REQUEST_VERSION;
    }

}
