/*
 * Unwraps each BaseResponse by returning its getData value, using one shared stateless instance.
 * Inside RxJava 2's map, a null data value is reported as an error because nulls are not allowed
 * as items.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.BaseResponse;
import io.reactivex.functions.Function;

final class BaseResponseDataExtractor implements Function {

    private static final BaseResponseDataExtractor INSTANCE = new BaseResponseDataExtractor();

    private BaseResponseDataExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        return ((BaseResponse) o).getData();
    }
}
