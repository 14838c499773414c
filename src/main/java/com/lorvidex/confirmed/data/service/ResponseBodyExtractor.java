/*
 * Stateless shared Function that returns the getData value of each Response. Any other item type
 * throws ClassCastException, and under RxJava's map a null data value is an error.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Response;
import io.reactivex.functions.Function;

final class ResponseBodyExtractor implements Function {

    private static final ResponseBodyExtractor INSTANCE = new ResponseBodyExtractor();

    private ResponseBodyExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        return ((Response) o).getData();
    }
}
