/*
 * A Function fixed to an EmailAccount and a boolean that maps each incoming AccountModel to the
 * result of AccountServiceImpl.updateFlag(account, enabled, user).
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class FlagMapper implements Function {
    private final boolean enabled;
    private final EmailAccount account;

    /**
     * The parameters come in the same order as create and updateFlag (account first), which
     * differs from the order the fields are declared in.
     */
    private FlagMapper(EmailAccount account, boolean enabled) {
        this.account = account;
        this.enabled = enabled;
    }

    public static Function create(EmailAccount account, boolean enabled) {
        return new FlagMapper(account, enabled);
    }

    @Override
    public Object apply(Object user) throws Exception {
        return AccountServiceImpl.updateFlag(account, enabled, (AccountModel) user);
    }
}
