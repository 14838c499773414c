/*
 * A per-service Function that forwards each emitted AccountModel to updateUserConsent and emits
 * the result. It differs from ConsentFunction only in the service method it calls.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class UserConsentFunction implements Function {

    private final AccountServiceImpl service;

    private UserConsentFunction(AccountServiceImpl service) {
        this.service = service;
    }

    public static Function create(AccountServiceImpl service) {
        return new UserConsentFunction(service);
    }

    @Override
    public Object apply(Object model) throws Exception {
        return service.updateUserConsent((AccountModel) model);
    }
}
