package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's account on the back end: id, country, verification, legal settings and the size
 * metric preferred for each product type.
 */
public class Account
{
    @SerializedName( "id" )
    private int id;
    @SerializedName( "euci" )
    private String euci;
    @SerializedName( "country" )
    private String country;
    @SerializedName( "verified" )
    private Boolean verified;
    @SerializedName( "last_login" )
    private Date lastSeen;
    @SerializedName( "legal" )
    private UserLegalSettings legalSettings;
    @SerializedName( "preferred_metrics" )
    private List<PreferredMetric> preferredMetrics;

    public int getId() { return id; }

    public String getEuci() { return euci; }

    public String getCountry() { return country; }

    public Date getLastSeen() { return lastSeen; }

    public UserLegalSettings getLegalSettings() { return legalSettings; }

    /**
     * A missing flag counts as not verified.
     */
    public boolean isVerifiedAccount() { return verified != null && verified; }

    public List<PreferredMetric> getPreferredMetrics() { return preferredMetrics; }

    /**
     * The metric stored for the product type, or null.
     */
    public PreferredMetric getPreferredMetric( String productType )
    {
        if ( preferredMetrics != null )
        {
            for ( PreferredMetric metric : preferredMetrics )
            {
                if ( metric.getProductType() != null && metric.getProductType().equals( productType ) )
                {
                    return metric;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the metric stored for the same product type, or adds it.
     */
    public void setPreferredMetric( PreferredMetric metric )
    {
        if ( preferredMetrics == null )
        {
            preferredMetrics = new ArrayList<>();
        }
        PreferredMetric stored = getPreferredMetric( metric.getProductType() );
        if ( stored != null )
        {
            preferredMetrics.remove( stored );
        }
        preferredMetrics.add( metric );
    }
}
