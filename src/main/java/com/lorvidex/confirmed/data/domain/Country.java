/*
 * Holds one country as parsed by Gson, with legal ages, phone prefix, terms version, links,
 * preferred size metrics and the locale content info. mergeFrom folds a newer copy into a stored
 * one field by field. It treats null, and 0 for primitive ints, as "not sent".
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A country the app is offered in, with its legal settings, size metrics and localized copy.
 */
public class Country
{
    @SerializedName( "id" )
    private int id;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "code" )
    private String code;
    /**
     * Boxed, so a missing minimum age stays null and mergeFrom can tell it apart from a value that
     * was sent.
     */
    @SerializedName( "minimum_age" )
    private Integer minimumAge;
    /**
     * Primitive, so a missing value reads as 0.
     */
    @SerializedName( "parental_consent_age" )
    private int parentalConsentAge;
    @SerializedName( "legal_entity" )
    private String legalEntity;
    @SerializedName( "isd_code" )
    private String isdCode;
    @SerializedName( "validator_id" )
    private String validatorId;
    @SerializedName( "tc_version" )
    private int termsVersion;
    @SerializedName( "urls" )
    private Map<String, String> urls;
    @SerializedName( "preferred_metrics" )
    private List<PreferredMetric> preferredMetrics;
    @SerializedName( "copy" )
    private ContentInfo copy;

    public int getId() { return id; }

    public String getName() { return name; }

    public void setName( String name ) { this.name = name; }

    public String getCode() { return code; }

    public Integer getMinimumAge() { return minimumAge; }

    public int getParentalConsentAge() { return parentalConsentAge; }

    public String getLegalEntity() { return legalEntity; }

    public String getIsdCode() { return isdCode; }

    public String getValidatorId() { return validatorId; }

    public int getTermsVersion() { return termsVersion; }

    public Map<String, String> getUrls() { return urls; }

    public List<PreferredMetric> getPreferredMetrics() { return preferredMetrics; }

    public ContentInfo getCopy() { return copy; }

    /**
     * Takes over every value the other copy of this country carries; unset values keep what is
     * stored.
     */
    public void mergeFrom( Country other )
    {
        // other must not be null. Because 0 means unset, a newer copy cannot lower id,
        // parentalConsentAge or termsVersion to 0; for example, other.parentalConsentAge of 0
        // keeps a stored 16.
        if ( other.id != 0 ) id = other.id;
        if ( other.name != null ) name = other.name;
        if ( other.code != null ) code = other.code;
        if ( other.minimumAge != null ) minimumAge = other.minimumAge;
        if ( other.parentalConsentAge != 0 ) parentalConsentAge = other.parentalConsentAge;
        if ( other.legalEntity != null ) legalEntity = other.legalEntity;
        if ( other.isdCode != null ) isdCode = other.isdCode;
        if ( other.validatorId != null ) validatorId = other.validatorId;
        if ( other.termsVersion != 0 ) termsVersion = other.termsVersion;
        // The map and list are replaced whole, not merged entry by entry, so a newer copy with
        // fewer urls drops the rest.
        if ( other.urls != null ) urls = other.urls;
        if ( other.preferredMetrics != null ) preferredMetrics = other.preferredMetrics;
        if ( other.copy != null ) copy = other.copy;
    }

    @Override
    public String toString()
    {
        return "Country{name='" + name + "', code='" + code + "', isdCode='" + isdCode + "'}";
    }
}
