package com.lorvidex.connect.model;

import java.util.ArrayList;
import java.util.List;

import o.lD;

public class Consents {

    /**
     * Starts as an empty list, and add returns this so consents can be chained.
     */
    @lD(a = "consent")
    public List<Consent> consents = new ArrayList<>();

    public Consents add (Consent consent) {
        consents.add(consent);
        return this;
    }
}
