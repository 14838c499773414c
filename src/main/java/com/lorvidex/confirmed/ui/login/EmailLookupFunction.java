/*
 * Loader for the email lookup. It casts its argument to a String, asks the presenter's
 * accountService for that email's status, and wraps each status in a CacheEntry through
 * StatusWrapperFunction.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class EmailLookupFunction implements ManagedRequest.Loader {
    private final AccountEmailPresenter presenter;

    private EmailLookupFunction(AccountEmailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ManagedRequest.Loader create(AccountEmailPresenter presenter) {
        return new EmailLookupFunction(presenter);
    }

    @Override
    public io.reactivex.Observable load(DataManager manager, Object args) {
        String email = (String)args;
        // accountService is read at load time rather than at construction, so the presenter's
        // field injection may come after this object is created.
        return presenter.accountService.checkEmailStatus(email)
                .toObservable()
                .map(StatusWrapperFunction.getInstance());
    }
}
