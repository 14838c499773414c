/*
 * Lets callers look up a parameter value by its name.
 */
package com.lorvidex.connect.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"SameParameterValue", "MismatchedReadAndWriteOfArray"})
public class ConditionCodeParameters {

    @SerializedName("parameter")
    List<ConditionCodeParameter> parameters;

    // Returns the first match's value in list order, so entries a=1 and a=2 give 1 for a. Returns
    // null when the list was never filled or nothing matches. Each entry's name must be non-null.
    public String getParameterValue(String name) {
        if (parameters != null) {
            for (ConditionCodeParameter codeParameter : parameters) {
                if (codeParameter.name.equals(name)) {
                    return codeParameter.value;
                }
            }
        }
        return null;
    }
}
