package com.lorvidex.connect.model;

import o.lD;

/**
 * Public fields only, all null until assigned.
 */
public class SocialApplication {
    @lD(a = "socialSubjectId")
    public String socialSubjectId;

    @lD(a = "socialSource")
    public String socialSource;

    @lD(a = "technicalAppID")
    public String technicalAppID;
}
