/*
 * Holds a product type's symbol and its public allow_size_range flag, which is false when the JSON
 * omits it.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class ProductType
{
    private String symbol;
    @SerializedName( "allow_size_range" )
    public boolean allowSizeRange;

    public String getSymbol()
    {
        return symbol;
    }

    public boolean isAllowSizeRange()
    {
        return allowSizeRange;
    }
}
