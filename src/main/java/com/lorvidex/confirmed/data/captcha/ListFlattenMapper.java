package com.lorvidex.confirmed.data.captcha;

import io.reactivex.c.f;

import java.util.List;

final class ListFlattenMapper implements f {
    private static final ListFlattenMapper INSTANCE = new ListFlattenMapper();

    private ListFlattenMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object t) throws Exception {
        return (List) t;
    }
}
