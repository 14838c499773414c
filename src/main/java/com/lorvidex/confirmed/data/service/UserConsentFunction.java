package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.c.f;

/**
 * Hands each AccountModel to updateUserConsent. Any other item type fails the cast with
 * ClassCastException.
 */
final class UserConsentFunction implements f {

    private final AccountServiceImpl service;

    private UserConsentFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static f create(AccountServiceImpl service) {
        return new UserConsentFunction(service);
    }

    @Override
    public Object a(Object model) throws Exception {
        return service.updateUserConsent((AccountModel) model);
    }
}
