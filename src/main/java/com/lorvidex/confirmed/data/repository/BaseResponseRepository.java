package com.lorvidex.confirmed.data.repository;

import com.google.gson.reflect.TypeToken;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

/**
 * Keeps one server response (BaseResponse of T) in a ResourceCache under the name of T's class.
 */
public class BaseResponseRepository<T> extends SimpleRepository<BaseResponse<T>> {

    public BaseResponseRepository(Class<T> typeClass, ResourceCache cache) {
        super(TypeToken.getParameterized(BaseResponse.class, typeClass).getType(), typeClass.getName(), cache);
    }
}
