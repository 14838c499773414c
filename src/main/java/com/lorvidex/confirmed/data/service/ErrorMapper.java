/*
 * Single shared Function that passes each Throwable to the static AccountServiceImpl.mapError and
 * returns that method's result.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Function;

final class ErrorMapper implements Function {

    private static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return AccountServiceImpl.mapError((Throwable) o);
    }
}
