/*
 * Maps each Verify item through the service's verification method with an account captured at
 * creation. Because the account is held in a final field, each account needs its own mapper from
 * create.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.domain.Verify;
import com.lorvidex.confirmed.data.models.AccountModel;
import io.reactivex.functions.Function;

final class VerificationMapper implements Function {

    private final AccountServiceImpl service;
    private final AccountModel account;

    private VerificationMapper(final AccountServiceImpl service, final AccountModel account) {
        this.service = service;
        this.account = account;
    }

    public static Function create(final AccountServiceImpl service, final AccountModel account) {
        return new VerificationMapper(service, account);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        return service.verification(account, (Verify) o);
    }
}
