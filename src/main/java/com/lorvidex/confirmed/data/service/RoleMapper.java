/*
 * An RxJava Function bound to a service and an EmailAccount that passes each incoming AccountModel
 * with both to AccountServiceImpl.applyRole and emits its return value.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class RoleMapper implements Function {
    private final AccountServiceImpl service;
    /**
     * Fixed per instance, so every user mapped by one RoleMapper is paired with this same account.
     */
    private final EmailAccount account;

    private RoleMapper(AccountServiceImpl service, EmailAccount account) {
        this.service = service;
        this.account = account;
    }

    public static Function create(AccountServiceImpl service, EmailAccount account) {
        return new RoleMapper(service, account);
    }

    @Override
    public Object apply(Object input) throws Exception {
        return AccountServiceImpl.applyRole(service, account, (AccountModel) input);
    }
}
