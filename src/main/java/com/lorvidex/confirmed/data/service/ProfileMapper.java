/*
 * An RxJava Function that maps each AccountModel to whatever AccountServiceImpl.mapProfile returns
 * for it together with the service bound at create time.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class ProfileMapper implements Function {
    private final AccountServiceImpl service;

    private ProfileMapper(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new ProfileMapper(service);
    }

    @Override
    public Object apply(Object input) throws Exception {
        // The input must be an AccountModel.
        return AccountServiceImpl.mapProfile(service, (AccountModel) input);
    }
}
