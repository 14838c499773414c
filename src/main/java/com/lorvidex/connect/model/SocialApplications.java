package com.lorvidex.connect.model;

import java.util.ArrayList;
import java.util.List;

import o.lD;

public class SocialApplications {

    /**
     * Starts empty, and add keeps insertion order and duplicates.
     */
    @lD(a = "socialApplication")
    List<SocialApplication> socialApps = new ArrayList<>();

    public void add(SocialApplication socialApp) {
        socialApps.add(socialApp);
    }
}
