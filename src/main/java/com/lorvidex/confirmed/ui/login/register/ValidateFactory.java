/*
 * Loader behind validateLoader. The account service is bound at creation, and each load passes the
 * (ISD code, phone) pair from validatePhone on to requestValidation.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.util.Pair;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.service.AccountService;

final class ValidateFactory implements ManagedRequest.Loader {

    private final AccountService service;

    private ValidateFactory(final AccountService service) {
        this.service = service;
    }

    public static ManagedRequest.Loader create(final AccountService service) {
        return new ValidateFactory(service);
    }

    @Override
    public io.reactivex.Observable load(final DataManager dataManager, final Object arg) {
        // A non-Pair argument throws ClassCastException.
        return AccountRequestNewCodePresenter.requestValidation(service, dataManager, (Pair) arg);
    }
}
