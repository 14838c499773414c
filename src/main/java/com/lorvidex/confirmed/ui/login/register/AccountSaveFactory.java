/*
 * Adapts AccountPhonePresenter.saveAccount to ManagedRequest.Loader. The account service is fixed
 * when create builds the instance, and each load call supplies the data manager and the account.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.service.AccountService;

final class AccountSaveFactory implements ManagedRequest.Loader {

    private final AccountService service;

    private AccountSaveFactory(final AccountService service) {
        this.service = service;
    }

    public static ManagedRequest.Loader create(final AccountService service) {
        return new AccountSaveFactory(service);
    }

    @Override
    public io.reactivex.Observable load(final DataManager dataManager, final Object arg) {
        // Any argument that is not the account type saveAccount takes throws ClassCastException.
        return AccountPhonePresenter.saveAccount(service, dataManager, (AdidasAccount) arg);
    }

}
