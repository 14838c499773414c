/*
 * Repository for Country resources held in a ResourceCache. All behaviour comes from
 * BaseResponseRepository, and the one-argument constructor fixes the resource class to
 * Country.class.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.repository.BaseResponseRepository;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

public class CountryStore extends BaseResponseRepository<Country> {

    public CountryStore(ResourceCache cache) {
        this(Country.class, cache);
    }

    public CountryStore(Class<Country> resourceClass, ResourceCache cache) {
        super(resourceClass, cache);
    }
}
