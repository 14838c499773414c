/*
 * Collects SocialApplication entries serialized under socialApplication; the list starts empty,
 * and add appends, keeping order and duplicates.
 */
package com.lorvidex.connect.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SocialApplications {

    @SerializedName("socialApplication")
    List<SocialApplication> socialApps = new ArrayList<>();

    public void add(SocialApplication socialApp) {
        socialApps.add(socialApp);
    }
}
