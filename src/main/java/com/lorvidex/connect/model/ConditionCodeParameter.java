/*
 * Holds one name/value string pair read from JSON; ConditionCodeParameters searches a list of
 * these by name.
 */
package com.lorvidex.connect.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"SameParameterValue", "MismatchedReadAndWriteOfArray"})
public class ConditionCodeParameter {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;
}
