/*
 * Stateless singleton Function that passes each item to AccountPhonePresenter.mapResponse and
 * emits whatever that method returns.
 */
package com.lorvidex.confirmed.ui.login.register;

final class ResponseIdentityMapper implements io.reactivex.functions.Function {

    private static final ResponseIdentityMapper instance = new ResponseIdentityMapper();

    private ResponseIdentityMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object arg) throws Exception {
        return AccountPhonePresenter.mapResponse(arg);
    }

}
