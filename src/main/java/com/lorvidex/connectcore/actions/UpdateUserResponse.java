/*
 * Holds the condition code of an update answer, which Gson fills from the JSON key
 * "conditionCode", while the base class keeps the raw HTTP response.
 */
package com.lorvidex.connectcore.actions;

import com.google.gson.annotations.SerializedName;

/**
 * Result of updating the logged user.
 */
public class UpdateUserResponse extends ConnectResponse {

    @SerializedName("conditionCode")
    private String conditionCode;

    public String getConditionCode() {
        return conditionCode;
    }
}
