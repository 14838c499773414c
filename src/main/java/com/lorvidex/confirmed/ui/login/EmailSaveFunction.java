/*
 * Loader that saves an email. It reads the stored email account from DataManager and unwraps it
 * with ResultValueExtractor. It then hands the account to SaveEmailFunction, which sets the email
 * and writes the account back. A single shared instance serves every call, since the class holds
 * no state.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class EmailSaveFunction implements ManagedRequest.Loader {
    private static final EmailSaveFunction INSTANCE = new EmailSaveFunction();

    private EmailSaveFunction() {}

    public static ManagedRequest.Loader getInstance() {
        return INSTANCE;
    }

    @Override
    public io.reactivex.Observable load(DataManager manager, Object args) {
        String email = (String)args;
        return manager.observeEmailAccount()
                .toObservable()
                .map(ResultValueExtractor.getInstance())
                    .flatMap(SaveEmailFunction.create(email, manager));
    }
}
