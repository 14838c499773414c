/*
 * A size with a public id and a metric_values map of strings; getMetricValues replaces null with a
 * new mutable HashMap and stores it, so writes to the returned map stay in this object.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Size
{
    public int id;
    @SerializedName( "metric_values" )
    private HashMap<String, String> metricValues;

    public int getId()
    {
        return id;
    }

    public HashMap<String, String> getMetricValues()
    {
        if( metricValues == null )
        {
            metricValues = new HashMap<>();
        }
        return metricValues;
    }
}
