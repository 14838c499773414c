package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.domain.AppInit;
import com.lorvidex.confirmed.data.repository.BaseResponseRepository;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

/**
 * Repository for the AppInit response.
 */
public class AppInitCache extends BaseResponseRepository<AppInit> {
    /**
     * Constructor.
     *
     * @param resourceCache The resource cache handed to the base repository.
     */
    public AppInitCache(ResourceCache resourceCache) {
        // Fixes the stored type to AppInit, so callers pass only the resource cache; the second
        // constructor lets the class be given explicitly.
        this(AppInit.class, resourceCache);
    }

    /**
     * Constructor.
     *
     * @param typeClass     The class of the type.
     * @param resourceCache The resource cache handed to the base repository.
     */
    public AppInitCache(Class<AppInit> typeClass, ResourceCache resourceCache) {
        super(typeClass, resourceCache);
    }
}
