package com.lorvidex.confirmed.ui.login.register;

/**
 * Stateless singleton mapper that hands each item unchanged to AccountPhonePresenter.mapResponse.
 */
final class ResponseIdentityMapper implements io.reactivex.c.f {

    private static final ResponseIdentityMapper instance = new ResponseIdentityMapper();

    private ResponseIdentityMapper() {
    }

    public static io.reactivex.c.f getInstance() {
        return instance;
    }

    @Override
    public Object a(Object arg) throws Exception {
        return AccountPhonePresenter.mapResponse(arg);
    }

}
