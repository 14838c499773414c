/*
 * Collects Consent entries under the JSON key consent; add appends one and returns this, so
 * several adds can be chained.
 */
package com.lorvidex.connect.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Consents {

    @SerializedName("consent")
    public List<Consent> consents = new ArrayList<>();

    public Consents add (Consent consent) {
        consents.add(consent);
        return this;
    }
}
