/*
 * Builds the code-verification request that AccountConfirmPresenter's loader runs.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.service.AccountService;

final class CodeRequestCaller implements ManagedRequest.Loader {

    private final DataManager accountManager;

    private final AccountService service;

    private CodeRequestCaller(DataManager accountManager, AccountService service) {
        this.accountManager = accountManager;
        this.service = service;
    }

    public static ManagedRequest.Loader create(DataManager dataManager, AccountService service) {
        return new CodeRequestCaller(dataManager, service);
    }

    @Override
    public io.reactivex.Observable load(DataManager dataManager, Object input) {
        // The DataManager argument is ignored in favour of the one bound at creation. The cached
        // EmailAccount is unwrapped by ValueExtractor and verified by VerifyCodeFunction with the
        // input cast to String. The resulting Completable is converted to an Observable and mapped
        // through ResultWrapFunction.
        return accountManager.observeEmailAccount()
                .map(ValueExtractor.getInstance())
                .flatMapCompletable(VerifyCodeFunction.create(service, (String) input))
                .toObservable()
                .map(ResultWrapFunction.getInstance());
    }
}
