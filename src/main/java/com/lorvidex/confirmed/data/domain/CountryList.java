package com.lorvidex.confirmed.data.domain;

import java.util.List;

/**
 * The country list as it is kept in the cache.
 */
public class CountryList
{
    private List<Country> countries;

    public CountryList( List<Country> countries )
    {
        this.countries = countries;
    }

    public List<Country> getCountries()
    {
        return countries;
    }
}
