/*
 * Read-only size system record with a string id, name and symbol, filled only by Gson parsing.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A size system (for example EU or US).
 */
public class Metric
{
    @SerializedName( "id" )
    private String id;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "symbol" )
    private String symbol;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getSymbol() { return symbol; }
}
