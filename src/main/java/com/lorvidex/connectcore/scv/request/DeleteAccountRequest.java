package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;

import serialization.FieldAdapter;
import serialization.FieldName;

public class DeleteAccountRequest extends BaseRequest {
    @FieldName(name = "communicationLanguage")
    private String mCommunicationLanguage;

    /**
     * Boxed Boolean, so sendMail stays null until set; it is serialized under "sendMail" through
     * BooleanAdapter.
     */
    @FieldAdapter(adapter = BooleanAdapter.class)
    @FieldName(name = "sendMail")
    private Boolean mSendMail;

    /**
     * Leaves both fields null.
     */
    public DeleteAccountRequest() {

    }

    public Boolean getSendMail() {
        return mSendMail;
    }

    public void setSendMail(Boolean sendMail) {
        mSendMail = sendMail;
    }

    public String getCommunicationLanguage() {
        return mCommunicationLanguage;
    }

    public void setCommunicationLanguage(String communicationLanguage) {
        mCommunicationLanguage = communicationLanguage;
    }
}
