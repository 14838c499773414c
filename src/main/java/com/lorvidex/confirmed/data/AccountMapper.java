package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds one DataManager so access$9400 can run as a mapping step for AccountModel elements.
 */
final class AccountMapper implements Function {
    private final DataManager manager;

    private AccountMapper(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new AccountMapper(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Elements that are not AccountModel throw ClassCastException before the manager is
        // reached.
        return DataManager.access$9400(this.manager, (AccountModel) obj);
    }

}
