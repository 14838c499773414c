/*
 * Builds the body for deleting an account. The constructor stores the OAuth token, and the caller
 * can add a communication language and a sendMail flag.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.connectcore.adapter.BooleanAdapter;


public class DeleteAccountRequest extends BaseRequest {

    @SerializedName("communicationLanguage")
    private String mCommunicationLanguage;

    /**
     * The flag is boxed, so it stays null until setSendMail is called, and Gson writes it through
     * BooleanAdapter.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("sendMail")
    private Boolean mSendMail;

    /**
     * The token goes into the inherited mOauthToken field, the same field setOauthToken writes.
     * Source stays null unless setSource is called.
     */
    public DeleteAccountRequest(final String oauthToken) {
        mOauthToken = oauthToken;
    }

    public Boolean getSendMail() {
        return mSendMail;
    }

    public void setSendMail(final Boolean sendMail) {
        mSendMail = sendMail;
    }

    public String getCommunicationLanguage() {
        return mCommunicationLanguage;
    }

    public void setCommunicationLanguage(final String communicationLanguage) {
        mCommunicationLanguage = communicationLanguage;
    }

}
