/*
 * RxJava function that binds an AccountAgePresenter and a DataManager so each account in a stream
 * can be handed to AccountAgePresenter.storeBirthDate together with them. apply casts each input
 * to EmailAccount, so other types fail with ClassCastException. It returns whatever storeBirthDate
 * produces.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class VerifyCodeWithUserFunction implements Function {

    private final DataManager accountManager;

    private final AccountAgePresenter presenter;

    private VerifyCodeWithUserFunction(
            AccountAgePresenter presenter,
            DataManager accountManager) {
        this.presenter = presenter;
        this.accountManager = accountManager;
    }

    public static Function create(AccountAgePresenter presenter, DataManager accountManager) {
        return new VerifyCodeWithUserFunction(presenter, accountManager);
    }

    @Override
    public Object apply(Object input) throws Exception {
        return AccountAgePresenter.storeBirthDate(presenter, accountManager, (EmailAccount) input);
    }
}
