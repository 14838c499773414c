/*
 * Exceptions thrown by AccountAgePresenter.emptyResult propagate out of apply, and RxJava reports
 * them as a stream error. The single instance is built at class load, and the private constructor
 * keeps it the only one.
 */
package com.lorvidex.confirmed.ui.login.register;

import io.reactivex.functions.Function;

/**
 * One shared stateless mapper that passes each value to AccountAgePresenter.emptyResult.
 */
final class UserWrapFunction implements Function {

    private static final UserWrapFunction instance = new UserWrapFunction();

    private UserWrapFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) throws Exception {
        return AccountAgePresenter.emptyResult(input);
    }
}
