/*
 * Holds the public legal_entity and validator_id strings.
 */
package com.lorvidex.confirmed.data.domain;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class UserLegalSettings
{

    @SerializedName( "legal_entity" )
    public String legalEntity;
    @SerializedName( "validator_id" )
    public String validatorId;

    public UserLegalSettings()
    {
    }

    /**
     * Reads legalEntity and then validatorId from the Parcel, so the writer must write them in
     * that order.
     */
    protected UserLegalSettings( Parcel in )
    {
        legalEntity = in.readString();
        validatorId = in.readString();
    }

}
