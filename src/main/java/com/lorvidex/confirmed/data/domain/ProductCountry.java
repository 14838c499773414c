package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A product's code, name and price in one country.
 */
public class ProductCountry
{
    @SerializedName( "code" )
    private String code;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "price" )
    private String price;

    public String getCode() { return code; }

    public String getName() { return name; }

    public String getPrice() { return price; }
}
