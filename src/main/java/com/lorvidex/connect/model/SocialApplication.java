/*
 * Holds three identifying strings for one social application entry under the JSON keys shown.
 */
package com.lorvidex.connect.model;

import com.google.gson.annotations.SerializedName;

public class SocialApplication {
    @SerializedName("socialSubjectId")
    public String socialSubjectId;

    @SerializedName("socialSource")
    public String socialSource;

    @SerializedName("technicalAppID")
    public String technicalAppID;
}
