package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A size system (for example EU or US).
 */
public class Metric
{
    @SerializedName( "id" )
    private int id;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "symbol" )
    private String symbol;

    public int getId() { return id; }

    public String getName() { return name; }

    public String getSymbol() { return symbol; }
}
