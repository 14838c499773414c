package com.lorvidex.connect.request;

import com.lorvidex.connect.adapter.BooleanAdapter;

import o.FieldAdapter;
import o.JsonField;

/**
 * Only the OAuth token is required; sendMail and language stay null unless set.
 */
public class DeleteAccountRequest extends BaseRequest {

    @JsonField(name = "communicationLanguage")
    private String mCommunicationLanguage;

    /**
     * Null means unset rather than false; BooleanAdapter converts set values.
     */
    @FieldAdapter(adapter = BooleanAdapter.class)
    @JsonField(name = "sendMail")
    private Boolean mSendMail;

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
