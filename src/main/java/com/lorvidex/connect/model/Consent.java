/*
 * Pairs a consent type code with a nullable Boolean value for Gson, and lists the known type codes
 * as constants.
 */
package com.lorvidex.connect.model;

import com.lorvidex.connect.adapter.BooleanAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Consent {
    public static final String NONE = "";
    public static final String ABF = "ABF";
    public static final String AMF = "AMF";
    public static final String ASF = "ASF";
    public static final String ECF = "ECF";
    public static final String BCF = "BCF";
    public static final String ADF = "ADF";
    public static final String SCF = "SCF";

    /**
     * Marks type parameters for documentation only; the constructor still stores any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}

    @SerializedName("consentType")
    public String type;

    /**
     * Read and written through BooleanAdapter instead of Gson's built-in Boolean handling, so the
     * JSON form follows that adapter.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("consentValue")
    public Boolean value;

    public Consent(@Type String type, Boolean value) {
        this.type = type;
        this.value = value;
    }
}
