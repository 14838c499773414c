package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.c.f;

/**
 * Hands each AccountModel to checkConsent, whereas UserConsentFunction sends it to
 * updateUserConsent.
 */
final class ConsentFunction implements f {

    private final AccountServiceImpl service;

    private ConsentFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static f create(AccountServiceImpl service) {
        return new ConsentFunction(service);
    }

    @Override
    public Object a(Object model) throws Exception {
        return service.checkConsent((AccountModel) model);
    }
}
