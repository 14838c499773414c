/*
 * Describes a product parsed by Gson: id, name, price and description as strings, bullet points
 * from bullet_points, images, a ProductType and per-country entries.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class Product
{
    private String id;
    private String name;
    /**
     * Kept as the text from the JSON; nothing here parses it as a number.
     */
    private String price;
    private String description;
    @SerializedName( "bullet_points" )
    private List<String> bullets;
    private List<String> images;
    private ProductType type;
    private List<ProductCountry> countries;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getPrice()
    {
        return price;
    }

    /**
     * A missing images array becomes a stored, unmodifiable empty list; getCountries does the
     * same.
     */
    public List<String> getImages()
    {
        if( images == null )
        {
            images = Collections.emptyList();
        }
        return images;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Unlike images and countries, this returns null when bullet_points is absent, so callers must
     * check.
     */
    public List<String> getBullets()
    {
        return bullets;
    }

    public ProductType getType()
    {
        return type;
    }

    public List<ProductCountry> getCountries()
    {
        if( countries == null )
        {
            countries = Collections.emptyList();
        }
        return countries;
    }
}
