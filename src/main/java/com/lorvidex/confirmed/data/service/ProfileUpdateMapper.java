/*
 * An RxJava Function holding a service and an EmailAccount; it sends each incoming AccountModel
 * with both to AccountServiceImpl.updateProfileFromAccount and emits the result.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class ProfileUpdateMapper implements Function {
    private final AccountServiceImpl service;
    /**
     * This account is fixed per instance, so a new mapper is needed for each account whose data is
     * applied.
     */
    private final EmailAccount account;

    private ProfileUpdateMapper(AccountServiceImpl service, EmailAccount account) {
        this.service = service;
        this.account = account;
    }

    public static Function create(AccountServiceImpl service, EmailAccount account) {
        return new ProfileUpdateMapper(service, account);
    }

    @Override
    public Object apply(Object input) throws Exception {
        return AccountServiceImpl.updateProfileFromAccount(service, account, (AccountModel) input);
    }
}
