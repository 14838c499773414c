package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.BaseResponse;

import io.reactivex.c.f;

/**
 * Stateless singleton returning getData() of each BaseResponse. A null response throws
 * NullPointerException.
 */
final class ResponseDataMapper implements f {

    private static final ResponseDataMapper INSTANCE = new ResponseDataMapper();

    private ResponseDataMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return ((BaseResponse) response).getData();
    }
}
