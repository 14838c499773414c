/*
 * Mutable record of a product_type string with size_id and metric_id, mapped by Gson through
 * annotations on fields declared at the end of the class.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class PreferredMetric
{
    public String getProductType()
    {
        return productType;
    }

    /**
     * sizeId and metricId read 0 when the JSON omits them or before their setters run.
     */
    public int getSizeId()
    {
        return sizeId;
    }

    public int getMetricId()
    {
        return metricId;
    }

    public void setProductType( String productType )
    {
        this.productType = productType;
    }

    public void setSizeId( int sizeId )
    {
        this.sizeId = sizeId;
    }

    public void setMetricId( int metricId )
    {
        this.metricId = metricId;
    }

    @SerializedName( "product_type" )
    private String productType;
    @SerializedName( "size_id" )
    private int sizeId;
    @SerializedName( "metric_id" )
    private int metricId;
}
