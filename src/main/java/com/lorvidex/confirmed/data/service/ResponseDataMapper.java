/*
 * A stateless singleton that unwraps a BaseResponse by emitting its getData value. A null data
 * value is not allowed as an RxJava 2 emission and would fail the stream.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.BaseResponse;

import io.reactivex.functions.Function;

final class ResponseDataMapper implements Function {

    private static final ResponseDataMapper INSTANCE = new ResponseDataMapper();

    private ResponseDataMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object response) {
        return ((BaseResponse) response).getData();
    }
}
