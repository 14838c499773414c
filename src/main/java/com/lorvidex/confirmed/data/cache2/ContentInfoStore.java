/*
 * Repository for ContentInfo resources held in a ResourceCache. All behaviour comes from
 * BaseResponseRepository, and the one-argument constructor fixes the resource class to
 * ContentInfo.class.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.domain.ContentInfo;
import com.lorvidex.confirmed.data.repository.BaseResponseRepository;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

public class ContentInfoStore extends BaseResponseRepository<ContentInfo> {

    public ContentInfoStore(ResourceCache cache) {
        this(ContentInfo.class, cache);
    }

    public ContentInfoStore(Class<ContentInfo> resourceClass, ResourceCache cache) {
        super(resourceClass, cache);
    }
}
