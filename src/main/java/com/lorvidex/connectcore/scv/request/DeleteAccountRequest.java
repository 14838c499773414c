/*
 * Holds the Gson-serialized body of an account deletion request on top of BaseRequest: a
 * communication language and a sendMail flag whose JSON form goes through BooleanAdapter.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class DeleteAccountRequest extends BaseRequest {
    @SerializedName("communicationLanguage")
    private String mCommunicationLanguage;

    /**
     * The flag is a boxed Boolean, so it can stay unset (null) instead of defaulting to false.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("sendMail")
    private Boolean mSendMail;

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
