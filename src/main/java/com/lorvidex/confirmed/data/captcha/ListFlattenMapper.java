/*
 * Stateless shared function for flatMapIterable that returns each received List unchanged, so the
 * prefetch chain emits its elements one by one.
 */
package com.lorvidex.confirmed.data.captcha;

import io.reactivex.functions.Function;

import java.util.List;

final class ListFlattenMapper implements Function {
    private static final ListFlattenMapper INSTANCE = new ListFlattenMapper();

    private ListFlattenMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) throws Exception {
        return (List) t;
    }
}
