/*
 * A flatMap step bound to one email. It takes the EmailAccount from the stream and sets the
 * captured email on it. It then returns DataManager's save of that account as an Observable,
 * mapped through NullResultFunction.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

final class SaveEmailFunction implements Function {
    private final String email;
    private final DataManager dataManager;

    private SaveEmailFunction(String email, DataManager dataManager) {
        this.email = email;
        this.dataManager = dataManager;
    }

    public static Function create(String email, DataManager dataManager) {
        return new SaveEmailFunction(email, dataManager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        EmailAccount account = (EmailAccount) obj;
        // The received account object is changed in place before it is passed to setEmailAccount.
        account.setEmail(email);
        return dataManager.setEmailAccount(account)
                .toObservable()
                .map(NullResultFunction.getInstance());
    }
}
